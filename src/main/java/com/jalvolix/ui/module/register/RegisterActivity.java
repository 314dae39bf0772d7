/*
 * Hosts phone-number registration. It reads an optional phone extra and sets up the toolbar, then
 * reuses or adds a RegisterFragment in the content frame. Last, it builds the register component
 * with that fragment as the view and injects the presenter field.
 */
package com.jalvolix.ui.module.register;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    @Inject
    RegisterPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_regitster_main);
        String phone = getIntent().getStringExtra("phone");
        // A missing extra becomes an empty string because the module's phone provider rejects null
        // when the presenter is built.
        if (null == phone) {
            phone = "";
        }
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle("手机号注册");
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        RegisterFragment registerFragment = (RegisterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // After recreation the fragment manager can already hold the fragment, so only a missing
        // one is created and added.
        if (registerFragment == null) {
            registerFragment = new RegisterFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(),registerFragment,R.id.content_frame);
        }
        // Built after the fragment lookup so the module receives the fragment instance that is
        // actually shown.
        DaggerRegisterComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication())
                        .getAppComponent())
                .registerModule(new RegisterModule(registerFragment, phone))
                .build()
                .inject(this);
    }
}
