/*
 * Hosts the sign-in screen. onCreate styles the toolbar and background and makes sure a
 * SignInClassFragment sits in the content frame. It then builds the sign-in component with that
 * fragment as the view and injects the presenter into this activity. start launches it with no
 * extras.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.ui.modulestu.classisbegin.BaseClassRoomOnLineStateActivity;

import javax.inject.Inject;

public class SignInClassActivity extends BaseClassRoomOnLineStateActivity {
    @Inject
    SignInClassPresenter mPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SignInClassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.sign_in_class, 0);
        setToolbarBackgroundColor(R.color.colorWTransparent);
        setToolbarTitleTextColor(R.color.color_white);
        setToolbarNavigation(R.mipmap.ic_back_icon_white, null);
        findViewById(R.id.ll_activity).setBackgroundResource(R.mipmap.bg_sign_in_class);
        View fl = findViewById(R.id.content_frame);
        // Clears any margins the layout gives the content frame, so the fragment fills the frame
        // edge to edge.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        fl.setLayoutParams(params);
        // Reuses a fragment the fragment manager already holds in the frame, as after the activity
        // is recreated, so a second copy isn't added on top of it.
        SignInClassFragment fragment =
                (SignInClassFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new SignInClassFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.content_frame);

        }

        // Create the presenter
        DaggerSignInClassComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .signInClassModule(new SignInClassModule(fragment))
                .build()
                .inject(this);
    }
}
