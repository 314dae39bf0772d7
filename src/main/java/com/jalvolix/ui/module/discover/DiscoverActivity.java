/*
 * Hosts the discover screen. It sets the layout and toolbar, places a DiscoverFragment in
 * content_frame, then builds the discover component with that fragment as the view so that
 * mPresenter is filled.
 */
package com.jalvolix.ui.module.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class DiscoverActivity extends BaseActivity {
    /**
     * Not private, because DiscoverActivity_MembersInjector assigns this field directly.
     */
    @Inject
    DiscoverPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        setToolBar(R.id.toolbar, R.string.home_discover,0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        // After recreation the fragment manager still holds the fragment, so it is reused rather
        // than adding a second copy. Either way, the instance passed to DiscoverModule is the one
        // on screen.
        DiscoverFragment frament = (DiscoverFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(frament==null){
            frament = new DiscoverFragment();
            addFragmentToActivity(getSupportFragmentManager(),frament,R.id.content_frame);
        }
        // Must come after the fragment lookup, since the module needs the fragment. During
        // injection the presenter's setupListeners hands the presenter to that fragment.
        DaggerDiscoverComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .discoverModule(new DiscoverModule(frament))
                .build()
                .inject(this);

        ActivityConllector.addActivity(this);
    }
}
