/*
 * Hosts the new-password screen. It sets up the toolbar, reuses or adds a PassWordFragment in
 * content_frame, and then builds the component with that fragment as the view, so the injected
 * presenter talks to it.
 */
package com.jalvolix.ui.module.password;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class PassWordActivity extends BaseActivity{
    @Inject
    PassWordPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_regitster_main);
        getIntent();
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle("设置新密码");
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        // After recreation the fragment manager has already restored the fragment, so it is
        // reused; adding another here would stack two in content_frame.
        PassWordFragment passWordFragment = (PassWordFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (passWordFragment == null) {
            passWordFragment = new PassWordFragment();
            addFragmentToActivity(getSupportFragmentManager(), passWordFragment, R.id.content_frame);
        }

        // Injection must follow the fragment lookup because the module hands that fragment to the
        // presenter. Injecting also gives the fragment its presenter through setupListeners.
        DaggerPassWordComponent.builder().applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .passWordModule(new PassWordModule(passWordFragment)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Clears pending requests so no reply reaches the fragment after the activity is gone;
        // mPresenter is set because onCreate injected it.
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
