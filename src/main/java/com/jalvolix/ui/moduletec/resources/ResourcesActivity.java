/*
 * Hosts ResourcesFragment and builds the resources component with that fragment as the contract
 * view. It then receives the presenter through field injection, and the presenter attaches itself
 * to the fragment.
 */
package com.jalvolix.ui.moduletec.resources;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class ResourcesActivity extends BaseActivity {

    //增加dagger 注解
    //告诉dagger存在一个对象，类型是Presenter，在Presenter构造函数中带有@inject注解的
    @Inject
    ResourcesPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sample);

        getIntent();

        setToolBar(R.id.toolbar, 0,0);

        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // After a recreation the fragment manager already holds the fragment, so it is reused;
        // only a missing fragment is created and added.
        ResourcesFragment resourcesFragment = (ResourcesFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        if (resourcesFragment == null) {
            resourcesFragment = new ResourcesFragment();

            addFragmentToActivity(getSupportFragmentManager(),
                    resourcesFragment,R.id.content_frame);

        }

        // Injection follows fragment setup so the module wraps the fragment actually on screen.
        // Building the presenter calls setPresenter on that fragment.
        DaggerResourcesComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .resourcesModule(new ResourcesModule(resourcesFragment))
                .build().inject(this);

        ActivityConllector.addActivity(this);

    }


}
