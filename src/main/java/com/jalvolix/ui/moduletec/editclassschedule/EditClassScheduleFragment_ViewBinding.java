/*
 * Binds an EditClassScheduleFragment's views into mRecyclerView and mSwipeRefresh. This layout
 * uses its own ids, edit_class_recycleview and edit_class_swipeview, rather than recycler_view and
 * swipe_refresh. unbind nulls both fields and the target, and calling it again throws.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class EditClassScheduleFragment_ViewBinding<T extends EditClassScheduleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EditClassScheduleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup must find a RecyclerView under edit_class_recycleview or binding stops with an
    // exception.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.edit_class_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.edit_class_swipeview, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target here means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;

    this.target = null;
  }
}
