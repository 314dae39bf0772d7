/*
 * Connects AddVoteActivity's annotated fields to the views in its layout and routes the toolbar
 * subtitle click to cliclSub; unbind reverses both.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class AddVoteActivity_ViewBinding<T extends AddVoteActivity> implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener set below.
   */
  private View toolbarSubtitleView;

  @UiThread
  public AddVoteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time.
    target.mSpinnerTypeView = Utils.findRequiredViewAsType(source, R.id.toolbar_type, "field 'mSpinnerTypeView'", Spinner.class);
    target.mSpinnerScoreView = Utils.findRequiredViewAsType(source, R.id.toolbar_score, "field 'mSpinnerScoreView'", Spinner.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.add_action_context, "field 'mTitleView'", EditText.class);
    target.mAnswerViewA = Utils.findRequiredViewAsType(source, R.id.add_action_a, "field 'mAnswerViewA'", EditText.class);
    target.mSureView = Utils.findRequiredViewAsType(source, R.id.add_action_addbtn, "field 'mSureView'", TextView.class);
    target.mAnswerViewB = Utils.findRequiredViewAsType(source, R.id.add_action_b, "field 'mAnswerViewB'", EditText.class);
    target.mMaindataLayout = Utils.findRequiredViewAsType(source, R.id.new_landscapte_mainview, "field 'mMaindataLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'cliclSub'");
    toolbarSubtitleView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // previous one, so a fast double tap calls cliclSub once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cliclSub();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpinnerTypeView = null;
    target.mSpinnerScoreView = null;
    target.mTitleView = null;
    target.mAnswerViewA = null;
    target.mSureView = null;
    target.mAnswerViewB = null;
    target.mMaindataLayout = null;

    // Removing the listener drops its reference to the activity.
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;

    this.target = null;
  }
}
