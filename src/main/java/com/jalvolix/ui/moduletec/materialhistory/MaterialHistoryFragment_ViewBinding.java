/*
 * Binds a MaterialHistoryFragment's swipe-refresh layout, recycler view and three text tabs,
 * tv_today, tv_was_publish and tv_un_publish. Clicks on any of the tabs go to the fragment's
 * onViewClicked. The tab views are also held privately so that unbind can remove their listeners
 * after nulling the fragment's fields. A second unbind throws.
 */
package com.jalvolix.ui.moduletec.materialhistory;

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

public class MaterialHistoryFragment_ViewBinding<T extends MaterialHistoryFragment> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can reach this view after target.tvToday has been nulled.
   */
  private View viewTvToday;

  private View viewTvWasPublish;

  private View viewTvUnPublish;

  @UiThread
  public MaterialHistoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A shared temporary for the three tab lookups, each done once and reused for the field and
    // the listener.
    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // An untyped lookup followed by castView, because the raw View is also needed for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    viewTvToday = view;
    // Repeat taps that arrive before the previous one has been handled are dropped. All three tabs
    // share onViewClicked, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_was_publish, "field 'tvWasPublish' and method 'onViewClicked'");
    target.tvWasPublish = Utils.castView(view, R.id.tv_was_publish, "field 'tvWasPublish'", TextView.class);
    viewTvWasPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_publish, "field 'tvUnPublish' and method 'onViewClicked'");
    target.tvUnPublish = Utils.castView(view, R.id.tv_un_publish, "field 'tvUnPublish'", TextView.class);
    viewTvUnPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeat call because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.tvToday = null;
    target.tvWasPublish = null;
    target.tvUnPublish = null;

    // Removing the listeners breaks the link from each tab to the fragment that the anonymous
    // listeners hold.
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTvWasPublish.setOnClickListener(null);
    viewTvWasPublish = null;
    viewTvUnPublish.setOnClickListener(null);
    viewTvUnPublish = null;

    this.target = null;
  }
}
