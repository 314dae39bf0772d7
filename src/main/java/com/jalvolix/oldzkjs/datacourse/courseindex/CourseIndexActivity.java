/*
 * Hosts the course index screen. It sets a toolbar titled from the couerstitle intent extra and
 * makes sure a CourseIndexFragment sits in content_frame. It then builds the Dagger component with
 * that fragment, so that mPresenter is injected.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 *课程详情Activity
 */
public class CourseIndexActivity extends BaseActivity {

    @Inject
    CourseIndexPresenter mPresenter;
    private String mTitleStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        mTitleStr=getIntent().getStringExtra("couerstitle");
        getIntent();
        setToolBar(R.id.toolbar,0,0);
        setToolbarTitle(mTitleStr);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);
        // Reuses a fragment the fragment manager already restored, for example after a
        // configuration change, so that a second copy is not added.
        CourseIndexFragment fragment = (CourseIndexFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new CourseIndexFragment();
            addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.content_frame);
        }
        // Has to run after the fragment lookup, because CourseIndexModule is handed that fragment
        // instance.
        DaggerCourseIndexComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .courseIndexModule(new CourseIndexModule(fragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this); //将activity加入堆栈
    }

}
