/*
 * Hosts the activity-detail list screen. start launches it with a unit course id extra. onCreate
 * sets up the toolbar, makes sure one ActiveDetailFragment is in the content frame, and then
 * builds the Dagger component, whose injected presenter is wired to that fragment. The fragment
 * must exist before the module is built, because it is passed in as the view.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class ActiveDetailActivity extends BaseActivity {
    @Inject
    ActiveDetailPresenter mPresenter;

    public static void start(Context context, String unitCourseId) {
        Intent starter = new Intent(context, ActiveDetailActivity.class);
        starter.putExtra("unitCourseId", unitCourseId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle("活动选题");
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        //获取消息
        Intent intent = getIntent();
        String unitCourseId = intent.getStringExtra("unitCourseId");
        // A missing extra becomes an empty string because the module's unit course id factory
        // rejects null.
        if (unitCourseId == null) {
            unitCourseId = "";
        }

        // Reusing a fragment the manager already holds, for example after re-creation, prevents a
        // second copy from being added.
        ActiveDetailFragment initFragment = (ActiveDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (initFragment == null) {
            initFragment = new ActiveDetailFragment();
            addFragmentToActivity(getSupportFragmentManager(), initFragment, R.id.content_frame);
        }
        // Injection comes last, after the fragment is in place, since the module passes that
        // fragment on as the view.
        DaggerActiveDetailComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .activeDetailModule(new ActiveDetailModule(initFragment,unitCourseId))
                .build()
                .inject(this);
    }
}
