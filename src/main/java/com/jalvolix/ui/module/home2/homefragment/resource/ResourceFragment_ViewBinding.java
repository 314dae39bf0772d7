/*
 * Binds the four views of ResourceFragment's layout into its fields by id and fails if any is
 * missing or has the wrong type; unbind clears them again. This class sets no listeners, because
 * the fragment sets its own in initView.
 */
package com.jalvolix.ui.module.home2.homefragment.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ResourceFragment_ViewBinding<T extends ResourceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResourceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewSourceFrom = Utils.findRequiredViewAsType(source, R.id.recycler_view_source_from, "field 'recyclerViewSourceFrom'", RecyclerView.class);
    target.recyclerViewSourceType = Utils.findRequiredViewAsType(source, R.id.recycler_view_source_type, "field 'recyclerViewSourceType'", RecyclerView.class);
    target.recyclerViewPractice = Utils.findRequiredViewAsType(source, R.id.recycler_view_practice, "field 'recyclerViewPractice'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewSourceFrom = null;
    target.recyclerViewSourceType = null;
    target.recyclerViewPractice = null;
    target.swipeRefresh = null;

    // Clearing target last makes any repeated unbind hit the check above.
    this.target = null;
  }
}
