/*
 * Binds a GradeDetailFragment's view fields to the views found under a source view and routes
 * clicks on the comment row back to the fragment. The constructor looks up each required view by
 * resource id, casts it and stores it on the target, then attaches a debouncing click listener to
 * the row. unbind later nulls those fields, detaches the listener and drops the target. The two
 * calls must come in that order, and unbind can succeed only once per binding.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.GradeRadarView;

public class GradeDetailFragment_ViewBinding<T extends GradeDetailFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Keeps the clickable comment row so unbind can still remove its listener after the fragment's
   * field has been nulled.
   */
  private View view2131230974;

  @UiThread
  public GradeDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing under source, or the view has another class,
    // the Utils call fails and the quoted field name appears in its message.
    target.grvGrade = Utils.findRequiredViewAsType(source, R.id.grv_grade, "field 'grvGrade'", GradeRadarView.class);
    target.tvReadingScore = Utils.findRequiredViewAsType(source, R.id.tv_reading_score, "field 'tvReadingScore'", TextView.class);
    target.tvReadingRanking = Utils.findRequiredViewAsType(source, R.id.tv_reading_ranking, "field 'tvReadingRanking'", TextView.class);
    target.flReadingScore = Utils.findRequiredViewAsType(source, R.id.fl_reading_score, "field 'flReadingScore'", FrameLayout.class);
    target.tvHomeWorkScore = Utils.findRequiredViewAsType(source, R.id.tv_home_work_score, "field 'tvHomeWorkScore'", TextView.class);
    target.tvHomeworkRanking = Utils.findRequiredViewAsType(source, R.id.tv_homework_ranking, "field 'tvHomeworkRanking'", TextView.class);
    target.cvHomeWorkScore = Utils.findRequiredViewAsType(source, R.id.cv_home_work_score, "field 'cvHomeWorkScore'", CardView.class);
    // The row is fetched once as a plain View so the same reference serves as the typed field, the
    // stored click source and the listener's owner.
    view = Utils.findRequiredView(source, R.id.ll_recode_comment, "field 'llRecodeComment' and method 'onViewClicked'");
    target.llRecodeComment = Utils.castView(view, R.id.ll_recode_comment, "field 'llRecodeComment'", LinearLayout.class);
    view2131230974 = view;
    // DebouncingOnClickListener keeps rapid repeated taps from each reaching onViewClicked; the
    // fragment tells which view was hit from clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvWrongCount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tvWrongCount'", TextView.class);
    target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
    target.llWrongRightCount = Utils.findRequiredViewAsType(source, R.id.ll_wrong_right_count, "field 'llWrongRightCount'", LinearLayout.class);
    target.llAnswers = Utils.findRequiredViewAsType(source, R.id.ll_answers, "field 'llAnswers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grvGrade = null;
    target.tvReadingScore = null;
    target.tvReadingRanking = null;
    target.flReadingScore = null;
    target.tvHomeWorkScore = null;
    target.tvHomeworkRanking = null;
    target.cvHomeWorkScore = null;
    target.llRecodeComment = null;
    target.tvComment = null;
    target.tvWrongCount = null;
    target.tvRightCount = null;
    target.llWrongRightCount = null;
    target.llAnswers = null;

    // Removing the listener drops the anonymous class's hold on target, so the row no longer keeps
    // the fragment reachable.
    view2131230974.setOnClickListener(null);
    view2131230974 = null;

    // Cleared last, so any later unbind call hits the exception above.
    this.target = null;
  }
}
