/*
 * Sets up the after-class statistics screen: it shows the toolbar and places a
 * StuAfterClassFragment in content_frame. It then injects a presenter whose construction links it
 * to that fragment as its view, and finally registers the activity with ActivityConllector.
 */
package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * 学生课后模块  统计界面
 */
public class StuAfterClassActivity extends BaseActivity {

    @Inject
    StuAfterClassPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();

        setToolBar(R.id.toolbar, R.string.class_after, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        //初始化 Fragment
        StuAfterClassFragment afterClassFragment =
                (StuAfterClassFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when none is found, which avoids two copies.
        if (afterClassFragment == null) {
            afterClassFragment = new StuAfterClassFragment();
            addFragmentToActivity(getSupportFragmentManager(), afterClassFragment, R.id.content_frame);
        }
        // Injection follows the fragment lookup because the module needs the final fragment
        // instance as its view.
        DaggerStuAfterClassComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .stuAfterClassModule(new StuAfterClassModule(afterClassFragment)).build().inject(this);
        ActivityConllector.addActivity(this);
    }
}
