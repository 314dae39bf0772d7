/*
 * Hosts the resource-content screen. It sets up the toolbar, then reuses or adds a
 * ResContentFragment in the content frame. Next it injects a presenter built around that fragment
 * as its view, and finally registers itself with ActivityConllector.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class ResContentActivity  extends BaseActivity {

    @Inject
    ResContentPresenter mPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        setToolBar(R.id.toolbar, R.string.push_resources_content, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        // Looking the fragment up first avoids adding a second copy when the activity is recreated
        // and the fragment manager has restored the old one.
        ResContentFragment resContentFragment = (ResContentFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (resContentFragment == null) {
            // Create the fragment
            resContentFragment = new ResContentFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), resContentFragment, R.id.content_frame);
        }
        // Injection must follow the fragment lookup because the module needs that fragment as its
        // view.
        DaggerResContentComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .resContentModule(new ResContentModule(resContentFragment)).build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }
}
