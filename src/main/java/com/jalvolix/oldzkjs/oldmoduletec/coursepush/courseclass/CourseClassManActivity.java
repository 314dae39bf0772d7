/*
 * Activity that hosts CourseClassManFragment in its content frame and wires it to a presenter
 * through Dagger. onCreate reuses a fragment already held by the fragment manager, for example
 * after recreation, and adds a new one only when none is found. The component then injects
 * mPresenter, whose setupListeners hands the presenter to the fragment.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class CourseClassManActivity extends BaseActivity {
    @Inject
    CourseClassManPresenter mPresenter;
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_old);
        getIntent();
        setToolBar(R.id.toolbar, R.string.class_course_push, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);

        // Looking up the existing fragment first avoids adding a second copy when the activity is
        // recreated from saved state.
        CourseClassManFragment mainFragment = (CourseClassManFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (mainFragment == null) {
            mainFragment = new CourseClassManFragment();
            addFragmentToActivity(getSupportFragmentManager(),
                    mainFragment, R.id.content_frame);
        }
        // Injection comes after the fragment lookup because the module needs the fragment as its
        // view. The fragment needs its presenter before initView runs, since initView calls
        // mPresenter.requestData.
        DaggerCourseClassManComponent.builder()
                .applicationComponent(((ZKYJApplication) this.getApplication()).getAppComponent())
                .courseClassManModule(new CourseClassManModule(mainFragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }

}
