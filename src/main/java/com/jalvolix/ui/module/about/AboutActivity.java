/*
 * A screen that shows the About page inside a fragment. onCreate sets the layout and toolbar,
 * reuses or adds an AboutFragment in content_frame, then builds the About component with that
 * fragment as the view, and injection fills mPresenter.
 */
package com.jalvolix.ui.module.about;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity {
    @Inject
    AboutPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        // The title resource here is 0, and the title is set from the public_about string on the
        // next line instead.
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(getString(R.string.public_about));
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        AboutFragment sampleFragment = (AboutFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (sampleFragment == null) {
            // Create the fragment
            sampleFragment = new AboutFragment();
            addFragmentToActivity(getSupportFragmentManager(), sampleFragment, R.id.content_frame);
        }
        // Injection comes last because AboutModule needs the fragment found or added above. The
        // ApplicationComponent from ZKYJApplication supplies the UserSystemService the presenter
        // needs.
        DaggerAboutComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .aboutModule(new AboutModule(sampleFragment))
                .build()
                .inject(this);
    }
}
