/*
 * Hosts the course-choosing screen. It sets up the toolbar, then reuses or adds the fragment that
 * shows the course list. Finally it builds the per-activity dependency graph with that fragment as
 * the contract view and injects the presenter, and building the presenter is what hands it to the
 * fragment through setPresenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * @Description:选课主界面
 */
public class ChoseCourseActivity extends BaseActivity{

    @Inject
    ChoseCoursePresenter  mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        setToolBar(R.id.toolbar, R.string.str_teacher_7s,0);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);
        // Looking up the fragment first means a fragment restored by the fragment manager after
        // recreation is reused instead of a second copy being added.
        ChoseCourseFragment choseCourseFragment =(ChoseCourseFragment) getSupportFragmentManager().
                findFragmentById(R.id.content_frame);
        if(null == choseCourseFragment){
            choseCourseFragment = new ChoseCourseFragment();
            addFragmentToActivity(getSupportFragmentManager(),choseCourseFragment,R.id.content_frame);
        }

        // The module must receive the same fragment that is attached, or the presenter would drive
        // a view that is not on screen.
        DaggerChoseCourseComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .choseCourseModule(new ChoseCourseModule(choseCourseFragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }

}
