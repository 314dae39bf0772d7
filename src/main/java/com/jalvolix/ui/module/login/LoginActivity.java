/*
 * Hosts the login screen: it attaches a LoginFragment to content_frame and then injects mPresenter
 * through DaggerLoginComponent with that fragment as the view. The fragment must exist before the
 * component is built, because LoginModule captures it and the presenter's setup calls setPresenter
 * on it.
 */
package com.jalvolix.ui.module.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    @Inject
    LoginPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(getString(R.string.login_title));
        LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only when none is found; injection still runs each time, giving the
        // restored fragment a fresh presenter.
        if (loginFragment == null) {
            loginFragment = new LoginFragment();
            addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.content_frame);
        }
        DaggerLoginComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .loginModule(new LoginModule(loginFragment))
                .build()
                .inject(this);
    }
}
