/*
 * Hosts the screen's fragment in content_frame, reusing one the fragment manager already holds or
 * adding a new one. It then builds the component with that fragment as the view and injects
 * mPresenter, whose setup hands the presenter to the fragment.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * 描述： 课程签到
 */
public class StuVerifyActivity extends BaseActivity {
    @Inject
    StuVerifyPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        setToolBar(R.id.toolbar,R.string.str_student_16s,0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // Looking the fragment up first avoids adding a second copy when the activity is recreated
        // with its fragment state restored; the component is built only after this, because the
        // module needs the fragment as its view.
        StuVerifyFragment fragment = (StuVerifyFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            // Create the fragment
            fragment = new StuVerifyFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        // Create the presenter
        DaggerStuVerifyComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .stuVerifyModule(new StuVerifyModule(fragment))
                .build()
                .inject(this);

        ActivityConllector.addActivity(this);
    }
}
