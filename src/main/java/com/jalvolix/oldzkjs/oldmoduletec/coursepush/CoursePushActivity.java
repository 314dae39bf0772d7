/*
 * Hosts the course push screen. It sets up the layout and toolbar, makes sure one
 * CoursePushFragment sits in R.id.content_frame, then builds a CoursePushComponent around that
 * fragment and injects mPresenter into this activity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class CoursePushActivity extends BaseActivity {

    @Inject
    CoursePushPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_old);

        getIntent();
        setToolBar(R.id.toolbar,R.string.class_course_push,0);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);
        // After recreation the fragment manager may already hold the fragment; reusing it avoids
        // adding a second copy.
        CoursePushFragment pushFragment = (CoursePushFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (pushFragment == null) {
            pushFragment = new CoursePushFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), pushFragment, R.id.content_frame);
        }
        // The module receives the fragment found or created above, so this step must come after
        // the lookup.
        DaggerCoursePushComponent.builder().applicationComponent(
                ((ZKYJApplication)getApplication()).getAppComponent())
                .coursePushModule(new CoursePushModule(pushFragment))
                .build().inject(this);

        ActivityConllector.addActivity(this);
    }
}
