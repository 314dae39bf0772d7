/*
 * Wires ClassRoomFragment's three view fields from the inflated root and routes clicks on the
 * finish button to onViewClicked. unbind reverses this by clearing the fields and the click
 * listener. unbind may run only once.
 */
package com.jalvolix.ui.moduletec.classroom;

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

public class ClassRoomFragment_ViewBinding<T extends ClassRoomFragment> implements Unbinder {
  protected T target;

  private View tvFinishClassView;

  @UiThread
  public ClassRoomFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired calls throw if an id is absent, so the layout must contain all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish_class, "field 'tvFinishClass' and method 'onViewClicked'");
    target.tvFinishClass = Utils.castView(view, R.id.tv_finish_class, "field 'tvFinishClass'", TextView.class);
    tvFinishClassView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the class-over screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvFinishClass = null;
    target.swipeRefresh = null;

    tvFinishClassView.setOnClickListener(null);
    tvFinishClassView = null;

    this.target = null;
  }
}
