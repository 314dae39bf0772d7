/*
 * Binds the fragment's layout views to its fields by id and routes submit-button clicks to
 * clickVoteEvent. unbind clears those fields and the listener so the fragment no longer holds the
 * view tree.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class GrabAnswerFragment_ViewBinding<T extends GrabAnswerFragment> implements Unbinder {
  protected T target;

  private View surveyvoteBtnView;

  @UiThread
  public GrabAnswerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing from the layout or the view has a
    // different type.
    target.mSurvMainLayout = Utils.findRequiredViewAsType(source, R.id.surv_main_layout, "field 'mSurvMainLayout'", LinearLayout.class);
    target.mGradTypeView = Utils.findRequiredViewAsType(source, R.id.surv_topic_type, "field 'mGradTypeView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.surv_sumbit_btn, "field 'mSurveyvoteBtn' and method 'clickVoteEvent'");
    target.mSurveyvoteBtn = Utils.castView(view, R.id.surv_sumbit_btn, "field 'mSurveyvoteBtn'", TextView.class);
    surveyvoteBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a quick
    // double tap runs clickVoteEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVoteEvent();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSurvMainLayout = null;
    target.mGradTypeView = null;
    target.mSurveyvoteBtn = null;

    surveyvoteBtnView.setOnClickListener(null);
    surveyvoteBtnView = null;

    this.target = null;
  }
}
