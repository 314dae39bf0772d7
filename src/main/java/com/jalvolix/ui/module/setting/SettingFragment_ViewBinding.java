/*
 * Connects the five settings buttons to SettingFragment's click methods and undoes this on unbind.
 * The constructor looks up each required view in source, keeps it in a field and sets a debouncing
 * listener that calls the matching method on target. unbind clears each listener and field, and
 * then target.
 */
package com.jalvolix.ui.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  /**
   * Becomes null after unbind, and that null state is what makes a second unbind fail.
   */
  protected T target;

  private View view2131231126;

  private View view2131231125;

  private View view2131231128;

  private View view2131231127;

  private View view2131231129;

  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the bound method when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.set_check_update, "method 'cilckCheckUPdate'");
    view2131231126 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilckCheckUPdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about, "method 'cilckAbout'");
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilckAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_modify_pwd, "method 'cilckModifyPwd'");
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilckModifyPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_clear_cache, "method 'cilckClearCache'");
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilckClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_out_login, "method 'clickExitAccount'");
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExitAccount();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed so that the views no longer hold references back to the fragment.
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;

    this.target = null;
  }
}
