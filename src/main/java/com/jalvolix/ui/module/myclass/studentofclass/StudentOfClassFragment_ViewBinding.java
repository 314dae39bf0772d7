/*
 * Binds the fragment's fourteen annotated view fields. The constructor looks each one up by id in
 * the inflated root and casts it to its type, and unbind sets all of them back to null. The
 * fragment creates this binding through ButterKnife.bind, keeps it as its Unbinder and calls
 * unbind from onDestroyView.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.RoundImageView;

public class StudentOfClassFragment_ViewBinding<T extends StudentOfClassFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  @UiThread
  public StudentOfClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing from the layout or has the wrong type,
    // and the quoted field name goes into that message, so a layout lacking any of these ids fails
    // at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvReadingCountStatistics = Utils.findRequiredViewAsType(source, R.id.tv_reading_count_statistics, "field 'tvReadingCountStatistics'", TextView.class);
    target.tvHomeWorkCountStatistics = Utils.findRequiredViewAsType(source, R.id.tv_home_work_count_statistics, "field 'tvHomeWorkCountStatistics'", TextView.class);
    target.tvSignInCountStatistics = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count_statistics, "field 'tvSignInCountStatistics'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvMotto = Utils.findRequiredViewAsType(source, R.id.tv_motto, "field 'tvMotto'", TextView.class);
    target.tvReadingCount = Utils.findRequiredViewAsType(source, R.id.tv_reading_count, "field 'tvReadingCount'", TextView.class);
    target.tvHomeWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_home_work_count, "field 'tvHomeWorkCount'", TextView.class);
    target.tvSignInCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count, "field 'tvSignInCount'", TextView.class);
    target.flMine = Utils.findRequiredViewAsType(source, R.id.fl_mine, "field 'flMine'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the destroyed view hierarchy while the fragment object itself
    // lives on.
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.tvReadingCountStatistics = null;
    target.tvHomeWorkCountStatistics = null;
    target.tvSignInCountStatistics = null;
    target.ivHead = null;
    target.flHead = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvMotto = null;
    target.tvReadingCount = null;
    target.tvHomeWorkCount = null;
    target.tvSignInCount = null;
    target.flMine = null;
  }
}
