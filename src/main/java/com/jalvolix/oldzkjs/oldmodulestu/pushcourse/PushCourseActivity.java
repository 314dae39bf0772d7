/*
 * Hosts the push course screen. It sets the layout and toolbar, reuses the fragment already in
 * content_frame or adds a new one, then injects a presenter built around that fragment and
 * registers itself with ActivityConllector.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class PushCourseActivity extends BaseActivity {

    @Inject
    PushCoursePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
       getIntent();
        setToolBar(R.id.toolbar, R.string.push_course, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        // Looking the fragment up first keeps a recreated activity from stacking a second fragment
        // in the same container.
        PushCourseFragment pushCourseFragment = (PushCourseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(pushCourseFragment == null) {
            pushCourseFragment = new PushCourseFragment();
            addFragmentToActivity(getSupportFragmentManager(), pushCourseFragment,R.id.content_frame);
        }
        // The chosen fragment becomes the presenter's view, and the fragment's initView calls that
        // presenter, so this injection has to come after the fragment is settled.
        DaggerPushCourseComponent.builder().applicationComponent(((ZKYJApplication)getApplication()).getAppComponent()).
                pushCourseModule(new PushCourseModule(pushCourseFragment)).build().inject(this);
        ActivityConllector.addActivity(this);
    }

}
