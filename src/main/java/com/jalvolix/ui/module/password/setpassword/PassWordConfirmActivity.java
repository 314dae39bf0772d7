/*
 * Hosts the set-new-password fragment, then builds its component so the injected presenter is
 * bound to that fragment. When destroyed, it releases the presenter's pending request.
 */
package com.jalvolix.ui.module.password.setpassword;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class PassWordConfirmActivity extends BaseActivity {


    @Inject
    PassWordConfirmPresenter mPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_regitster_main);
        getIntent();
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle("设置新密码");
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);

        // An existing fragment, as after recreation, is reused; only a missing one is created and
        // added.
        PassWordConfirmFragment fragment = (PassWordConfirmFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new PassWordConfirmFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        // Must run after the fragment lookup, because the module needs the fragment as its view.
        // inject then creates a new presenter that hands itself to that fragment.
        DaggerPassWordConfirmComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .passWordConfirmModule(new PassWordConfirmModule(fragment)).build().inject(this);

    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
