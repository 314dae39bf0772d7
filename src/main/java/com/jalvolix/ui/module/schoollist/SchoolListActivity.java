/*
 * Hosts the school selection screen. It is started for a result from a fragment, places a list
 * fragment in the content frame, and injects a presenter bound to that fragment. The chosen school
 * comes back through result extras under the two key constants, which the fragment sets when an
 * item is tapped.
 */
package com.jalvolix.ui.module.schoollist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class SchoolListActivity extends BaseActivity {
    public static final String S_F_REQUEST_SCHOOL_ID = "request_school_id";
    public static final String S_F_REQUEST_SCHOOL_NAME = "request_school_name";

    /**
     * The launch goes through the fragment rather than its activity, so the result arrives in that
     * fragment's onActivityResult with the given requestCode.
     */
    public static void start(Fragment fragment,int requestCode){
        Context cxt = fragment.getContext();
        Intent intent = new Intent(cxt,SchoolListActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Inject
    SchoolListPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.select_school, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        // Reusing a fragment already in the frame avoids adding a second copy when the activity is
        // recreated. In both cases the presenter is built against the fragment actually shown.
        SchoolListFragment fragment = (SchoolListFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new SchoolListFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        DaggerSchoolListComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .schoolListModule(new SchoolListModule(fragment))
                .build()
                .inject(this);
    }
}
