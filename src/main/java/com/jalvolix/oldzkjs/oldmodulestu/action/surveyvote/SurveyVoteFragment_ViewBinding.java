/*
 * Connects SurveyVoteFragment's three @BindView fields to views in the inflated layout and routes
 * submit-button clicks to clickVoteEvent. ButterKnife.bind creates it and returns it as the
 * fragment's Unbinder, and unbind later clears the same fields and the listener.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class SurveyVoteFragment_ViewBinding<T extends SurveyVoteFragment> implements Unbinder {
  protected T target;

  private View mSurveyvoteBtnView;

  @UiThread
  public SurveyVoteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSurvMainLayout = Utils.findRequiredViewAsType(source, R.id.surv_main_layout, "field 'mSurvMainLayout'", LinearLayout.class);
    target.mGradTypeView = Utils.findRequiredViewAsType(source, R.id.surv_topic_type, "field 'mGradTypeView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.surv_sumbit_btn, "field 'mSurveyvoteBtn' and method 'clickVoteEvent'");
    target.mSurveyvoteBtn = Utils.castView(view, R.id.surv_sumbit_btn, "field 'mSurveyvoteBtn'", TextView.class);
    mSurveyvoteBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one quick double tap calls
    // clickVoteEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVoteEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSurvMainLayout = null;
    target.mGradTypeView = null;
    target.mSurveyvoteBtn = null;

    mSurveyvoteBtnView.setOnClickListener(null);
    mSurveyvoteBtnView = null;

    this.target = null;
  }
}
