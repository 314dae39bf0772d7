/*
 * Hosts the TeaHome screen. onCreate sets the layout and toolbar, then reuses or adds a
 * TeaHomeFragment in the content frame. It then builds a TeaHomeComponent with that fragment as
 * the view and injects the presenter into mTeaHomePresenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class TeaHomeActivity extends BaseActivity {
    @Inject
    TeaHomePresenter mTeaHomePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(getString(R.string.my_class_class_activity));
        //这是左边
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        // Looking up the fragment first avoids adding a second copy when the fragment manager has
        // already restored one, for example after the activity is recreated from saved state.
        TeaHomeFragment teaHomeFragment = (TeaHomeFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (null == teaHomeFragment) {
            // Create the fragment
            teaHomeFragment = new TeaHomeFragment();

            addFragmentToActivity(getSupportFragmentManager(), teaHomeFragment, R.id.content_frame);
        }

        // Create the presenter
        DaggerTeaHomeComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .teaHomeModule(new TeaHomeModule(teaHomeFragment))
                .build()
                .inject(this);

        ActivityConllector.addActivity(this);
    }
}
