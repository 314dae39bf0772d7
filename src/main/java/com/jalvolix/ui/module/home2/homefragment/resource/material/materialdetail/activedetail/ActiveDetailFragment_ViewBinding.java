/*
 * Binds ActiveDetailFragment's swipeRefresh and recyclerView fields to the swipe_refresh and
 * recycler_view views found in the source. unbind clears both fields and then the target
 * reference.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ActiveDetailFragment_ViewBinding<T extends ActiveDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ActiveDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing or wrongly typed view fails at bind
    // time, with a message naming the field.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefresh = null;
    target.recyclerView = null;

    this.target = null;
  }
}
