/*
 * Butter Knife binding that fills the activity's tab layout and view pager and clears both on
 * unbind. It looks up the same ids, matedata_tabLayout and matedata_main_layout, as the materials
 * screen, so the activity's layout must define both with these view types, or
 * findRequiredViewAsType throws.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class AttendClassActivity_ViewBinding<T extends AttendClassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AttendClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.matedata_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.matedata_main_layout, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
