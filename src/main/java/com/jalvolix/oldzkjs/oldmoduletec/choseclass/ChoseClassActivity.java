/*
 * Hosts the class selection screen: it sets up the toolbar, reuses or adds a ChoseClassFragment in
 * the content frame, and then builds the Dagger component that creates the presenter with that
 * fragment as its view. Injection hands the fragment its presenter through setupListeners, and the
 * fragment sends its first request when its view is created, so that request depends on this
 * injection having run.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * 描述：课堂班级选择页面
 */

public class ChoseClassActivity extends BaseActivity {

    @Inject
    ChoseClassPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        setToolBar(R.id.toolbar, R.string.select_classes, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        // A fragment already in the content frame, as after the activity is recreated, is reused
        // so that a second one is not added on top.
        ChoseClassFragment sampleFragment =
                (ChoseClassFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (sampleFragment == null) {
            sampleFragment = new ChoseClassFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), sampleFragment, R.id.content_frame);
        }
        DaggerChoseClassComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .choseModule(new ChoseModule(sampleFragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }
}
