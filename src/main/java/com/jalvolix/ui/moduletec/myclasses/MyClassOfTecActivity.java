/*
 * Hosts the class-list screen and picks its fragment by role. The intent extra "userole" is
 * compared, ignoring case, with the teacher role string: a match selects MyClassOfTecFragment,
 * anything else selects MyClassOfStudentFragment. The chosen fragment is reused if it is already
 * in the content frame and added otherwise. It is then passed to MyClassOfTecModule so the
 * component injects a presenter bound to that fragment into mPresenter.
 */
package com.jalvolix.ui.moduletec.myclasses;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.RoleType;

import javax.inject.Inject;

/**
 * 我的班级页面Activity  分老师和学生
 */
public class MyClassOfTecActivity extends BaseActivity{

    @Inject
    MyClassOfTecPresenter mPresenter;

    String  mUserRole = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        setToolBar(R.id.toolbar, R.string.my_class, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // Callers must put "userole" in the intent, because the comparison below dereferences it
        // and a missing extra throws a NullPointerException.
        mUserRole = this.getIntent().getStringExtra("userole");

        //老师和学生列表分开
        if(mUserRole.equalsIgnoreCase(RoleType.TEACHER.getTypeString())){
            MyClassOfTecFragment myClassFragment = (MyClassOfTecFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // A fragment already in the frame, such as one restored after recreation, is reused so
            // that no second copy is added.
            if (myClassFragment == null){
                myClassFragment = new MyClassOfTecFragment();
                addFragmentToActivity(getSupportFragmentManager(), myClassFragment, R.id.content_frame);
            }

            // Injection runs after the fragment exists, because the module is built around that
            // fragment and the presenter's view comes from the module.
            DaggerMyClassOfTecComponent.builder()
                    .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                    .myClassOfTecModule(new MyClassOfTecModule(myClassFragment)).build().inject(this);
        }else{
            MyClassOfStudentFragment mClassFragment = (MyClassOfStudentFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (mClassFragment == null){
                mClassFragment = new MyClassOfStudentFragment();
                addFragmentToActivity(getSupportFragmentManager(), mClassFragment, R.id.content_frame);
            }

            DaggerMyClassOfTecComponent.builder()
                    .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                    .myClassOfTecModule(new MyClassOfTecModule(mClassFragment)).build().inject(this);
        }

        ActivityConllector.addActivity(this);
    }

}
