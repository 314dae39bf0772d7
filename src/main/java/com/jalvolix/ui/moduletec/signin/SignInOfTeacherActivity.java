/*
 * Hosts the teacher sign-in screen: it sets the toolbar, attaches a sign-in fragment to the
 * content frame, then builds the sign-in component with that fragment as the view and injects the
 * presenter.
 */
package com.jalvolix.ui.moduletec.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class SignInOfTeacherActivity extends BaseActivity {

    @Inject
    SignInOfTeacherPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        setToolBar(R.id.toolbar, R.string.my_class_class_sign_in, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        // Looks up an existing fragment first so a recreated activity reuses the one the fragment
        // manager restored instead of adding a duplicate.
        SignInOfTeacherFragment signInOfTeacherFragment = (SignInOfTeacherFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (signInOfTeacherFragment == null) {
            // Create the fragment
            signInOfTeacherFragment = new SignInOfTeacherFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), signInOfTeacherFragment, R.id.content_frame);
        }

        // Injection runs after the fragment is resolved because the module is built around that
        // exact fragment instance.
        DaggerSignInOfTeacherComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .signInOfTeacherModule(new SignInOfTeacherModule(signInOfTeacherFragment))
                .build()
                .inject(this);
    }
}
