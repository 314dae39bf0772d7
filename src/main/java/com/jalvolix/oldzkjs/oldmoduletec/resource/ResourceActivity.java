/*
 * Hosts a ResourceFragment in content_frame and injects a ResourcePresenter whose view is that
 * fragment.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class ResourceActivity extends BaseActivity {

  @Inject
  ResourcePresenter mPresenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sample);
    getIntent();
    setToolBar(R.id.toolbar,R.string.resourse_zx,0);
    setToolbarNavigation(R.mipmap.ic_back_icon,null);
    ResourceFragment resourceFragment =
        (ResourceFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
    // A fragment already restored by the fragment manager is reused, so a recreated activity does
    // not stack a second copy.
    if (resourceFragment == null) {
      resourceFragment = new ResourceFragment();
      addFragmentToActivity(getSupportFragmentManager(),resourceFragment,R.id.content_frame);
    }
    // Built after the fragment is known because ResourceModule takes it as the contract view;
    // injecting sets mPresenter.
    DaggerResourceComponent.builder()
        .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
        .resourceModule(new ResourceModule(resourceFragment))
        .build().inject(this);
    ActivityConllector.addActivity(this);
  }

}
