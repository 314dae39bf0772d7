/*
 * Hosts the personal-center screen. onCreate sets up the toolbar, reuses or adds a MyInfoFragment
 * in the content frame, then builds the component with that fragment as the view, so the injected
 * presenter is tied to it. The two click handlers open settings and messages. onDestroy stops the
 * presenter's pending request before releasing the static instance reference.
 */
package com.jalvolix.ui.module.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.ui.module.message.MessAgeActivity;
import com.jalvolix.ui.module.setting.SettingActivity;

import javax.inject.Inject;

/**
 *************************************
 * 描述: 个人中心
 *************************************
 */

public class MyInfoActivity extends BaseActivity {

     public static MyInfoActivity myInfoActivity;

     @Inject
     MyInfoPresenter mPresenter;

     Unbinder unbinder;

     @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.ac_myinfo);

          // Holds the most recently created instance until it is destroyed; overwritten on every onCreate.
          myInfoActivity = this;

          unbinder = ButterKnife.bind(this,this);

          setToolBar(R.id.toolbar,R.string.home_mine,0);
          setToolbarNavigation(R.mipmap.ic_back_icon,null);

          // Looking the fragment up first means a fragment the fragment manager already holds
          // after recreation is reused instead of a second one being added.
          MyInfoFragment myInfoFragment = (MyInfoFragment) getSupportFragmentManager()
                  .findFragmentById(R.id.content_frame);

          if(myInfoFragment==null){
               myInfoFragment = new MyInfoFragment();
               addFragmentToActivity(getSupportFragmentManager(),myInfoFragment,R.id.content_frame);
          }

          // This must run after the fragment is chosen, because the module hands that fragment to
          // the presenter as its view; a new presenter is created on each onCreate.
          DaggerMyInfoComponent.builder()
                  .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                  .myInfoModule(new MyInfoModule(myInfoFragment))
                  .build().inject(this);

          ActivityConllector.addActivity(this);
     }

     @Override
     protected void onDestroy() {
          // Clears the presenter's subscriptions so a late network response does not reach a
          // fragment whose activity is gone.
          mPresenter.unsubscribe();
          // The static field is cleared only if it still points at this instance, so a newer
          // activity created before this one is destroyed keeps its reference.
          if (myInfoActivity == this) {
               myInfoActivity = null;
          }
          super.onDestroy();
     }

     @OnClick(R.id.info_setting)
     public void cilckSetting(){
          Intent intent = new Intent(this, SettingActivity.class);
          startActivity(intent);
     }

     @OnClick(R.id.info_msg)
     public void cilckMsg(){
          Intent intent = new Intent(this, MessAgeActivity.class);
          startActivity(intent);
     }

}
