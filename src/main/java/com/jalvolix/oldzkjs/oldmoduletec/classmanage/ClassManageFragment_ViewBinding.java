/*
 * Finds the fragment's six bound views in the inflated layout and assigns them to its fields.
 * unbind clears those fields again, so the fragment must not touch the views after unbinding.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ClassManageFragment_ViewBinding<T extends ClassManageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassManageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view has another type, so
    // the layout must contain all six views.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ac_classman_swiplayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ac_classman_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.ac_classman_title, "field 'mVerifyView'", TextView.class);
    target.mOnLineView = Utils.findRequiredViewAsType(source, R.id.ac_classman_online, "field 'mOnLineView'", TextView.class);
    target.mOffLineView = Utils.findRequiredViewAsType(source, R.id.ac_classman_offline, "field 'mOffLineView'", TextView.class);
    target.mNoStuDataView = Utils.findRequiredViewAsType(source, R.id.classman_nodata, "field 'mNoStuDataView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVerifyView = null;
    target.mOnLineView = null;
    target.mOffLineView = null;
    target.mNoStuDataView = null;

    this.target = null;
  }
}
