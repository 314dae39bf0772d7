/*
 * Binds the three views the grade fragment uses (the grade message text, the parent linear layout
 * and the swipe-refresh container) from the fragment's root view into its fields, and clears them
 * again in unbind. The constructor fails at once through findRequiredViewAsType if any id is
 * missing or has the wrong type. unbind may run only once: a second call finds target already null
 * and throws IllegalStateException.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class P2PTalkGradeFragment_ViewBinding<T extends P2PTalkGradeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public P2PTalkGradeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGradeMsg = Utils.findRequiredViewAsType(source, R.id.tv_grade_msg, "field 'tvGradeMsg'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGradeMsg = null;
    target.llParent = null;
    target.llSwipeRefresh = null;
  }
}
