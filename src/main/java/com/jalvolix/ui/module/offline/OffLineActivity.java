/*
 * Hosts the offline screen: it sets up the toolbar and reuses or adds an OffLineFragment in
 * content_frame. It then builds the component with that fragment as the view, so the injected
 * presenter attaches to it, and registers itself with ActivityConllector.
 */
package com.jalvolix.ui.module.offline;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class OffLineActivity extends BaseActivity {

    @Inject
    OffLinePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        setToolBar(R.id.toolbar, R.string.public_offline, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // After recreation the fragment manager may already hold the fragment, so a new one is
        // added only when none is found.
        OffLineFragment offLineFragment =
                (OffLineFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (offLineFragment == null) {
            offLineFragment = new OffLineFragment();
            addFragmentToActivity(getSupportFragmentManager(), offLineFragment, R.id.content_frame);
        }

        // Must follow the fragment lookup, since the module needs the fragment instance the
        // presenter binds to.
        DaggerOffLineComponent.builder().applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .offLineModule(new OffLineModule(offLineFragment)).build().inject(this);

        ActivityConllector.addActivity(this);
    }
}
