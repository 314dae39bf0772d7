/*
 * Hosts the message list fragment and connects it to its presenter. onCreate reuses a fragment
 * that the fragment manager already holds, for example after the activity is recreated, or else
 * adds a new one. It then builds the Dagger component around that fragment, so the injected
 * presenter's view is that same fragment.
 */
package com.jalvolix.ui.module.message;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class MessAgeActivity extends BaseActivity {
    @Inject
    MessAgePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        setToolBar(R.id.toolbar, R.string.myinfo_message, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        // The fragment must be found or created before the component is built, because
        // MessAgeModule captures it as the presenter's view.
        MessAgeFragment fragment = (MessAgeFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new MessAgeFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment,R.id.content_frame);
        }
        DaggerMessAgeComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .messAgeModule(new MessAgeModule(fragment))
                .build()
                .inject(this);
        //添加进activity管理器
        ActivityConllector.addActivity(MessAgeActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Clears pending requests before teardown so their callbacks do not reach the fragment.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

}
