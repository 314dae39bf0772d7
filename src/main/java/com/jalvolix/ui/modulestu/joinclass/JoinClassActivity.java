/*
 * Hosts the join-class form. It sets up the toolbar, adds a JoinClassFragment to the content frame
 * if none is there yet, and then builds the component that injects the presenter. The fragment is
 * the view handed to JoinClassModule, so injection has to follow the fragment lookup.
 */
package com.jalvolix.ui.modulestu.joinclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class JoinClassActivity extends BaseActivity{

    @Inject
    JoinClassPresenter mPresenter;

        /**
         * Opens the screen for a result; the fragment sets RESULT_OK and finishes the activity
         * after a successful join.
         */
        public static void start(Fragment fragment, int requestCode){
        Intent intent = new Intent(fragment.getContext(),JoinClassActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.my_class_join_class,0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        // 添加Fragment
        JoinClassFragment fragment =
                (JoinClassFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment the fragment manager restored after recreation is reused, so a second copy is
        // added only when none is found.
        if (fragment == null) {
            fragment= new JoinClassFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        DaggerJoinClassComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .joinClassModule(new JoinClassModule(fragment))
                .build().inject(this);
    }
}
