/*
 * Hosts the member selection screen: it sets up the layout and toolbar, reuses or adds the list
 * fragment, then injects a presenter wired to that fragment.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class SourceSelectMeActivity extends BaseActivity {
    @Inject
    SourceSelectMePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_old);
        getIntent();
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);
        // After recreation the fragment manager may already hold the fragment, so a new one is
        // added only when none is found.
        SourceSelectMeFragment fragment = (SourceSelectMeFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new SourceSelectMeFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        // This must follow the lookup because the module hands this exact fragment to the
        // presenter, and the fragment uses the presenter when its view is created.
        DaggerSourceSelectMeComponent.builder().applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .sourceSelectMeModule(new SourceSelectMeModule(fragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }
}
