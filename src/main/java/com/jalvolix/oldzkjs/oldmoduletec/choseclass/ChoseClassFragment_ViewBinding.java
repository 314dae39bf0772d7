/*
 * Binds the fragment's swipe layout, list and main layout from the inflated view and wires the
 * confirm icon to clickCourseEvent; unbind undoes all of this. The fragment creates the binding in
 * onCreateView through ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ChoseClassFragment_ViewBinding<T extends ChoseClassFragment> implements Unbinder {
  protected T target;

  private View sureIconView;

  @UiThread
  public ChoseClassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or holds a view of another
    // type, so a layout change fails at bind time rather than later.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ac_choseclass_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ac_choseclass_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.ac_choseclass_mainlayout, "field 'mMainLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ac_choseclass_sureicon, "method 'clickCourseEvent'");
    sureIconView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one burst of
    // taps starts course selection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCourseEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mMainLayout = null;

    sureIconView.setOnClickListener(null);
    sureIconView = null;

    this.target = null;
  }
}
