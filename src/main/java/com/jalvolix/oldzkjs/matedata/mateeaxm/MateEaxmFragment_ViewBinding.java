/*
 * Finds the fragment's three bound views in the inflated layout by id and assigns them to its
 * fields, then sets them back to null on unbind. findRequiredViewAsType throws when a view is
 * missing, naming the field in the message.
 */
package com.jalvolix.oldzkjs.matedata.mateeaxm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.errorlayout.ErrorLayout;

public class MateEaxmFragment_ViewBinding<T extends MateEaxmFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public MateEaxmFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.matedata_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.matedata_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainErrorView = Utils.findRequiredViewAsType(source, R.id.main_error_view, "field 'mainErrorView'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than quietly doing nothing, so unbinding twice is caught at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mainErrorView = null;

    // Dropping the target makes any later unbind fail at the check above.
    this.target = null;
  }
}
