/*
 * Connects StartTopicFragment's annotated fields and click methods to the views in its inflated
 * layout. The constructor looks up each required id in source, casts it to the field's type,
 * stores it on the target and attaches debouncing click listeners that call clickAnswer and
 * clickAction. unbind reverses this and may run only once: it nulls the four view fields, removes
 * both listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart.startopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class StartTopicFragment_ViewBinding<T extends StartTopicFragment> implements Unbinder {
  protected T target;

  private View view2131689855;

  private View view2131689856;

  @UiThread
  public StartTopicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.start_topic_layout, "field 'mTopicLayout'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.start_flag_title, "field 'mTitleView'", TextView.class);
    // The answer button is both a field and a click target, so a single lookup serves both, and
    // the view is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.start_answer_btn, "field 'mAnswerView' and method 'clickAnswer'");
    target.mAnswerView = Utils.castView(view, R.id.start_answer_btn, "field 'mAnswerView'", TextView.class);
    view2131689855 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap does not flip the answers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAnswer();
      }
    });
    target.mCoverView = Utils.findRequiredView(source, R.id.start_cover_layout, "field 'mCoverView'");
    view = Utils.findRequiredView(source, R.id.start_action_btn, "method 'clickAction'");
    view2131689856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopicLayout = null;
    target.mTitleView = null;
    target.mAnswerView = null;
    target.mCoverView = null;

    view2131689855.setOnClickListener(null);
    view2131689855 = null;
    view2131689856.setOnClickListener(null);
    view2131689856 = null;

    this.target = null;
  }
}
