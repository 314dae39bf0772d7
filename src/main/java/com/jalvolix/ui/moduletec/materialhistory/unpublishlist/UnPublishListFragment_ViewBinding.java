/*
 * Binds an UnPublishListFragment's recycler_view into its mClassList field and swipe_refresh into
 * swipeRefresh. unbind nulls both and the target, so a repeated unbind throws
 * IllegalStateException.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class UnPublishListFragment_ViewBinding<T extends UnPublishListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UnPublishListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The recycler view under the shared recycler_view id is stored in a field named mClassList.
    target.mClassList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mClassList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, unbind can complete only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClassList = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
