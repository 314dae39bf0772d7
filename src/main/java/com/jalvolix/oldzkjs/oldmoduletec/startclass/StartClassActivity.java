/*
 * Hosts the start-class screen. It sets up the toolbar and finds or adds the StartClassFragment in
 * the content frame. It then builds the component with that fragment as the contract view, so the
 * injected presenter is bound to it. It also registers with ActivityConllector and records itself
 * in the static field.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class StartClassActivity extends BaseActivity {

    @Inject
    StartClassPresenter mPresenter;

    /**
     * Holds the most recently created instance. Each onCreate overwrites it, and onDestroy
     * clears it when it still refers to the instance being destroyed.
     */
    public static StartClassActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_sample);
        getIntent();

        /**
         * 设置toolbar标题
         */
        setToolBar(R.id.toolbar, R.string.str_teacher_5s, 0);
        /**
         * 设置导航响应
         */
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // Reusing a fragment already in content_frame avoids adding a second one. Either way, the
        // fragment found or created here is the one passed into StartClassModule.
        StartClassFragment cardOperationFragment = (StartClassFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (cardOperationFragment == null) {
            cardOperationFragment = new StartClassFragment();
            addFragmentToActivity(getSupportFragmentManager(), cardOperationFragment, R.id.content_frame);
        }
        // Injection comes after fragment setup because the presenter receives this fragment as its
        // view during injection.
        DaggerStartClassComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .startClassModule(new StartClassModule(cardOperationFragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }
}
