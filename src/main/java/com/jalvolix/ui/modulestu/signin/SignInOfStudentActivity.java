/*
 * Hosts the student class sign-in screen: it sets up the toolbar, puts a sign-in fragment in the
 * content frame, and injects a presenter built around that fragment.
 */
package com.jalvolix.ui.modulestu.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class SignInOfStudentActivity extends BaseActivity {

    @Inject
    SignInOfStudentPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.my_class_class_sign_in, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        // A fragment already in the frame, as after the activity is recreated, is reused instead
        // of adding a second one.
        SignInOfStudentFragment signInOfStudentFragment = (SignInOfStudentFragment) getSupportFragmentManager().
                findFragmentById(R.id.content_frame);
        if (null == signInOfStudentFragment) {
            signInOfStudentFragment = new SignInOfStudentFragment();
            addFragmentToActivity(getSupportFragmentManager(), signInOfStudentFragment, R.id.content_frame);
        }
        // The module gets the fragment as its view, so injection has to come after the fragment is
        // chosen. Building the presenter also hands it to the fragment through setPresenter.
        DaggerSignInOfStudentComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .signInOfStudentModule(new SignInOfStudentModule(signInOfStudentFragment))
                .build().inject(this);
    }
}
