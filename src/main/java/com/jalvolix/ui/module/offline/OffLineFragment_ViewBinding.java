/*
 * Binds an OffLineFragment's list, pull-to-refresh and error views from its inflated layout
 * through ButterKnife, and clears them again on unbind so the fragment keeps no references to a
 * discarded view tree. Build one binding per inflated view, and call unbind at most once
 * afterwards.
 */
package com.jalvolix.ui.module.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.errorlayout.ErrorLayout;

public class OffLineFragment_ViewBinding<T extends OffLineFragment> implements Unbinder {
  /**
   * Holds the fragment only until unbind. Null afterwards marks this binding as cleared.
   */
  protected T target;

  @UiThread
  public OffLineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from the source view
    // or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.main_error_view, "field 'mErrorLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mErrorLayout = null;

    this.target = null;
  }
}
