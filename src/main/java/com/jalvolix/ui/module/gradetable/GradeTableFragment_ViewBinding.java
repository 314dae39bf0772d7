/*
 * Binds the views of a grade-table fragment layout to the fragment's fields, and sends clicks on
 * four of those views to the fragment's single onViewClicked handler. The constructor looks up
 * every view in the source view and stores it on the target. It also keeps the four clickable
 * views in its own fields so that unbind can detach their listeners. unbind clears every field the
 * constructor set and then drops the target, so it must run once, after the constructor has
 * finished.
 */
package com.jalvolix.ui.module.gradetable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class GradeTableFragment_ViewBinding<T extends GradeTableFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields get filled; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the ll_like view; the next three view
   * fields do the same for ll_correct, tv_grade_sort and tv_code_sort.
   */
  private View view2131230956;

  private View view2131230952;

  private View view2131231232;

  private View view2131231213;

  @UiThread
  public GradeTableFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // from source or the view has another type, so the layout must contain all fifteen ids.
    target.ivRanking = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'ivRanking'", ImageView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // Clickable views are found untyped first, so one reference can be cast into the field and
    // also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view2131230956 = view;
    // The debouncing listener drops rapid repeat clicks; all four listeners call the same
    // onViewClicked, so the fragment must tell them apart by the view passed in, for example by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCorrect = Utils.findRequiredViewAsType(source, R.id.iv_correct, "field 'ivCorrect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_correct, "field 'llCorrect' and method 'onViewClicked'");
    target.llCorrect = Utils.castView(view, R.id.ll_correct, "field 'llCorrect'", LinearLayout.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPracticeListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mPracticeListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_grade_sort, "field 'tvGradeSort' and method 'onViewClicked'");
    target.tvGradeSort = Utils.castView(view, R.id.tv_grade_sort, "field 'tvGradeSort'", TextView.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_sort, "field 'tvCodeSort' and method 'onViewClicked'");
    target.tvCodeSort = Utils.castView(view, R.id.tv_code_sort, "field 'tvCodeSort'", TextView.class);
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStudentListView = Utils.findRequiredViewAsType(source, R.id.recycler_sort, "field 'mStudentListView'", RecyclerView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call stops here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRanking = null;
    target.tvRanking = null;
    target.tvUsername = null;
    target.tvGrade = null;
    target.llLike = null;
    target.ivCorrect = null;
    target.llCorrect = null;
    target.mPracticeListView = null;
    target.tvGradeSort = null;
    target.tvCodeSort = null;
    target.mStudentListView = null;
    target.llSort = null;
    target.swipeRefresh = null;
    target.tvLike = null;
    target.ivLike = null;

    // Each anonymous listener captures target, so removing the listeners before dropping the
    // references means the views no longer point at the fragment.
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    this.target = null;
  }
}
