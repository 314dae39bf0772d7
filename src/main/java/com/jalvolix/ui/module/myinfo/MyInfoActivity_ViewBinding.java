/*
 * Connects the activity's settings and message views to cilckSetting and cilckMsg through
 * debouncing click listeners. It keeps both views so unbind can detach the listeners and drop
 * every reference. Construction fails if either view id is missing from the source view, and
 * unbind may be called only once.
 */
package com.jalvolix.ui.module.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
  protected T target;

  private View infoSettingView;

  private View infoMsgView;

  @UiThread
  public MyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.info_setting, "method 'cilckSetting'");
    infoSettingView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap opens one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cilckSetting();
        }
      });
    view = Utils.findRequiredView(source, R.id.info_msg, "method 'cilckMsg'");
    infoMsgView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cilckMsg();
        }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    infoSettingView.setOnClickListener(null);
    infoSettingView = null;
    infoMsgView.setOnClickListener(null);
    infoMsgView = null;

    this.target = null;
  }
}
