/*
 * Hosts the role-selection screen. It sets up the layout and toolbar, then reuses or adds a
 * SelectRoleFragment in content_frame. It builds the role-set component with that fragment as the
 * view, which injects mPresenter, and it unsubscribes the presenter in onDestroy.
 */
package com.jalvolix.ui.module.roleset;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class RoleSetActivity extends BaseActivity {


    @Inject
    RoleSetPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_regitster_main);

        getIntent();

        setToolBar(R.id.toolbar, 0, 0);

        setToolbarTitle("");

        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        // After recreation the fragment manager may already hold the fragment; reusing it avoids
        // adding a second copy.
        SelectRoleFragment fragment = (SelectRoleFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new SelectRoleFragment();

            addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.content_frame);
        }

        // Injection must come after the fragment is known, because RoleSetModule hands that
        // fragment to the presenter as its view.
        DaggerRoleSetComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .roleSetModule(new RoleSetModule(fragment))
                .build()
                .inject(this);

    }

    @Override
    protected void onDestroy() {
        // Clears pending requests before teardown, so no response reaches the destroyed screen.
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
