/*
 * Hosts the after-class screen: sets the toolbar, puts an AfterClassFragment in the content frame,
 * then builds the Dagger component around that fragment so the injected presenter is tied to it.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class AfterClassActivity extends BaseActivity {

    @Inject
    AfterClassPresenter mAfterClassPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent().getStringExtra("classing_id");

        setToolBar(R.id.toolbar,R.string.class_after,0);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);
        // Reuses a fragment already in the frame, as after recreation, so a second one is not
        // added; the module below gets whichever instance is shown.
        AfterClassFragment mFragment = (AfterClassFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (mFragment == null) {
            mFragment = new AfterClassFragment();
            addFragmentToActivity(getSupportFragmentManager(),mFragment,R.id.content_frame);
        }

        // Must run after the fragment is obtained, because AfterClassModule takes it as the view;
        // injecting the presenter also makes it call setPresenter on that fragment.
        DaggerAfterClassComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .afterClassModule(new AfterClassModule(mFragment))
                .build()
                .inject(this);

        ActivityConllector.addActivity(this);

    }
}
