/*
 * Binds BaseClassListFragment's two tab labels, its list and its refresh layout by id. Clicks on
 * both labels are routed to onViewClicked through debounced listeners. The label views are also
 * kept in fields of their own, so unbind can remove those listeners after nulling the target's
 * fields. unbind clears everything and throws if called a second time.
 */
package com.jalvolix.ui.module.myclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class BaseClassListFragment_ViewBinding<T extends BaseClassListFragment> implements Unbinder {
  protected T target;

  private View currentTermView;
  private View finishTermView;

  @UiThread
  public BaseClassListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing. castView then checks the
    // type separately, so the one view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_current_term, "field 'tvCurrentTerm' and method 'onViewClicked'");
    target.tvCurrentTerm = Utils.castView(view, R.id.tv_current_term, "field 'tvCurrentTerm'", TextView.class);
    currentTermView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_term, "field 'tvFinishTerm' and method 'onViewClicked'");
    target.tvFinishTerm = Utils.castView(view, R.id.tv_finish_term, "field 'tvFinishTerm'", TextView.class);
    finishTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCurrentTerm = null;
    target.tvFinishTerm = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    // The listeners are removed through the kept views because the target's label fields were
    // already nulled above.
    currentTermView.setOnClickListener(null);
    currentTermView = null;
    finishTermView.setOnClickListener(null);
    finishTermView = null;

    this.target = null;
  }
}
