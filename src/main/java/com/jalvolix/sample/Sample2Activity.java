/*
 * A screen that hosts a Sample2Fragment and connects it to a Sample2Presenter. onCreate sets the
 * layout and toolbar, then reuses the fragment already in content_frame or adds a new one. It then
 * builds the Dagger component with that fragment as the view, and injection fills mPresenter.
 */
package com.jalvolix.sample;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class Sample2Activity extends BaseActivity {
    @Inject
    Sample2Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.sample, 0);
        setToolbarTitle("Sample");
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        // After the activity is recreated, the FragmentManager may already hold the fragment.
        // Looking it up first avoids adding a second copy on top of it.
        Sample2Fragment sampleFragment = (Sample2Fragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (sampleFragment == null) {
            // Create the fragment
            sampleFragment = new Sample2Fragment();
            addFragmentToActivity(getSupportFragmentManager(), sampleFragment, R.id.content_frame);
        }
        // This must run after the fragment is found or added, because the module passes this exact
        // fragment to the presenter. Injecting earlier would leave no view for the presenter to
        // register with.
        DaggerSample2Component.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .sample2Module(new Sample2Module(sampleFragment))
                .build()
                .inject(this);
    }
}
