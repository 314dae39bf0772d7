/*
 * Screen for the user's classes. It picks a teacher or student list fragment by the role passed to
 * start and places it in content_frame. It then injects the presenter, with that fragment as the
 * presenter's view.
 */
package com.jalvolix.ui.module.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.RoleType;

import javax.inject.Inject;

/**
 *  我的班级
 */

public class MyClassActivity extends BaseActivity {

    @Inject
    MyClassPresenter mPresenter;
    /**
     * 跳转页面
     * @param context
     * @param userRole
     */
    public static void start(Context context,String userRole){
        Intent intent=new Intent(context,MyClassActivity.class);
        // Read back in onCreate under the same key.
        intent.putExtra("userole",userRole);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar,R.string.my_class,0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        String role=getIntent().getStringExtra("userole");
        // A missing or empty role falls back to the student list.
        if(TextUtils.isEmpty(role)){
            role= RoleType.STUDENT.getTypeString();
        }
        BaseClassListFragment fragment;
        // Only an exact match with the teacher role string gives the teacher list; any other value
        // gets the student list.
        if(role.equals(RoleType.TEACHER.getTypeString())){
            fragment=new TecClassListFragment();
        }else {
            fragment=new StuClassListFragment();
        }
        FragmentManager fragmentManager=getSupportFragmentManager();
        // Removes any fragment already in the container, such as one restored after the activity
        // is recreated, before the new one is added.
        if(fragmentManager.findFragmentById(R.id.content_frame)!=null){
            fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.content_frame)).commit();
        }
        addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.content_frame);
        // The fragment is created before the component because MyClassModule needs it as the
        // contract view.
        DaggerMyClassComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .myClassModule(new MyClassModule(fragment))
                .build()
                .inject(this);
    }
}
