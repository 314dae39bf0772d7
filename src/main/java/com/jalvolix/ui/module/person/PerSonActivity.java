/*
 * Hosts PerSonFragment in the content_frame container and injects the activity's presenter. start
 * opens the screen for a result; the fragment sets RESULT_OK whenever it sends a profile save, so
 * the caller learns about changes. onCreate first reuses or adds the fragment, then builds the
 * component with the application's component and a PerSonModule that wraps that fragment.
 */
package com.jalvolix.ui.module.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.utils.statusbar.StatusBarFontHelper;

import javax.inject.Inject;

public class PerSonActivity extends BaseActivity{

    @Inject
    PerSonPresenter mPresenter;

    public static void start(Activity activity, int requestCode){
        Intent intent = new Intent(activity, PerSonActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        StatusBarFontHelper.setStatusBarMode(this, true);
        getIntent();
        setToolBar(R.id.toolbar,0, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        // Looks up a fragment already in the container, for example one restored after recreation,
        // so a second copy is not added.
        PerSonFragment fragment = (PerSonFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(fragment == null){
            fragment = new PerSonFragment();
            //这套工具要求在Acticity的布局中有一个ID为content_frame的占位布局，不然无法使用
            addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.content_frame);
        }
        // Runs after the fragment is known because PerSonModule takes it as the view; the same
        // fragment instance must be passed here and placed in the container.
        DaggerPerSonComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .perSonModule(new PerSonModule(fragment))
                .build()
                .inject(this);

    }
}
