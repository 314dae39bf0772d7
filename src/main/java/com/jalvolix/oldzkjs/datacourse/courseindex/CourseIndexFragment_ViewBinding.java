/*
 * Finds the fragment's RecyclerView and SwipeRefreshLayout by id in the given root view and
 * assigns them to its fields. unbind clears both fields and this binding's own target. Binding
 * throws if an id is missing or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class CourseIndexFragment_ViewBinding<T extends CourseIndexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourseIndexFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ac_course_recyc, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ac_course_swiprefres, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Dropping target makes a repeat unbind fail and stops this binding keeping the fragment
    // reachable.
    this.target = null;
  }
}
