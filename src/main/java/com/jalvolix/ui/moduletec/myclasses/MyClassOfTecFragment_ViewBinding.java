/*
 * Binds a MyClassOfTecFragment's swipe_refresh and recycler_view views into mSwipeRefresh and
 * mRecyclerView, and releases them in unbind. Both ids are required, and repeating unbind throws.
 */
package com.jalvolix.ui.moduletec.myclasses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class MyClassOfTecFragment_ViewBinding<T extends MyClassOfTecFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyClassOfTecFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups check type as well as presence, so a wrong layout fails at bind time.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the stored target is null, and this line rejects any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
