/*
 * ButterKnife binding that fills MaterialsFragment's three view fields from the inflated root and
 * clears them on unbind. MaterialsFragment keeps it as an Unbinder and calls unbind in
 * onDestroyView.
 */
package com.jalvolix.ui.module.materials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.errorlayout.ErrorLayout;

public class MaterialsFragment_ViewBinding<T extends MaterialsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialsFragment_ViewBinding(T target, View source) {  
    this.target = target;

    // Each lookup requires the view to exist with the given type, so a missing or mistyped id
    // fails here rather than at first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.matedata_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.matedata_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.main_error_view, "field 'mErrorLayout'", ErrorLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {  
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;

    this.target = null;
  }
}
