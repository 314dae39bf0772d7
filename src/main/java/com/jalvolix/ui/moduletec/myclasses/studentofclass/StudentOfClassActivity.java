/*
 * Hosts the class-member list. onCreate sets the layout and toolbar, then reuses the fragment
 * already in the content frame or adds a new one. It then builds the Dagger component with that
 * fragment as the module's argument and injects the presenter. The fragment must be resolved
 * before injection, because the module is constructed from it.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * 班级成员列表
 */
public class StudentOfClassActivity extends BaseActivity {

    @Inject
    StudentOfClassPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar,R.string.my_class_student,0);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);
        // After the activity is re-created, the fragment manager can already hold the fragment;
        // looking it up first avoids adding a second copy.
        StudentOfClassFragment graduateFragment = (StudentOfClassFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (graduateFragment == null){
            graduateFragment = new StudentOfClassFragment();
            addFragmentToActivity(getSupportFragmentManager(),graduateFragment,R.id.content_frame);
        }
        // Injection comes after the fragment is in place, so the presenter is bound to the same
        // fragment instance the screen shows.
        DaggerStudentOfClassComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .studentOfClassModule(new StudentOfClassModule(graduateFragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }
}
