/*
 * Hosts the settings screen. It sets the layout and toolbar, places a SettingFragment in
 * content_frame, and then builds the per-activity component that fills mPresenter. The fragment
 * must exist before the component is built, because SettingModule is constructed from it.
 */
package com.jalvolix.ui.module.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity {

    @Inject
    SettingPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();

        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(getString(R.string.public_setting));
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        // Reusing a fragment already in content_frame, as after recreation, avoids adding a second
        // copy.
        SettingFragment fragment = (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new SettingFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        DaggerSettingComponent.builder().applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .settingModule(new SettingModule(fragment))
                .build().inject(this);
    }
}
