/*
 * Butter Knife binding for SelectClassesFragment. The constructor looks up the recycler view and
 * swipe-refresh layout in source and assigns them to the fragment, and unbind nulls both fields.
 * unbind may be called only once.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class SelectClassesFragment_ViewBinding<T extends SelectClassesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectClassesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefresh = null;

    // Clearing target makes the check above catch a second unbind.
    this.target = null;
  }
}
