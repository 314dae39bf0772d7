/*
 * Binds the layout views of a LearningHistoryFragment2 to its fields and sends clicks on two text
 * views to its onViewClicked method, then undoes that in unbind. The constructor looks up each
 * view by id inside the given source view and throws if one is missing. It keeps the two clickable
 * views in fields so unbind can later detach their listeners. unbind may be called only once.
 */
package com.jalvolix.ui.modulestu.learninghistory;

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

public class LearningHistoryFragment2_ViewBinding<T extends LearningHistoryFragment2> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the tv_today view.
   */
  private View view2131231322;

  private View view2131231329;

  @UiThread
  public LearningHistoryFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view2131231322 = view;
    // Both text views share one onViewClicked handler, which gets the clicked view and must tell
    // the two apart by it; the debouncing listener filters out repeated rapid clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_finish, "field 'tvUnFinish' and method 'onViewClicked'");
    target.tvUnFinish = Utils.castView(view, R.id.tv_un_finish, "field 'tvUnFinish'", TextView.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToday = null;
    target.tvUnFinish = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views stop
    // holding the fragment after unbinding.
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;

    this.target = null;
  }
}
