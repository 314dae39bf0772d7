/*
 * Finds the topic fragment's RecyclerView and SwipeRefreshLayout by id in the given root view and
 * assigns them to its fields. unbind clears both fields and the stored target. Binding throws if
 * an id is missing or has another type, and unbinding a second time throws IllegalStateException.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class CourseTopicFragment_ViewBinding<T extends CourseTopicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourseTopicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ac_public_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Clearing target makes a repeat unbind fail and releases the fragment.
    this.target = null;
  }
}
