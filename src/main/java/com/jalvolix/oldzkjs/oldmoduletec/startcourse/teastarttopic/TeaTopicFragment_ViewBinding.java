/*
 * Binds TeaTopicFragment's views and click handlers from its root view and releases them on
 * unbind. The constructor looks up the topic layout, title, answer button and cover view, and
 * fails if any is missing or of the wrong type. It routes clicks on the answer and action buttons
 * to setClickPushEvent and clickAction. unbind nulls those fields and listeners, and it throws if
 * it is called a second time.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse.teastarttopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class TeaTopicFragment_ViewBinding<T extends TeaTopicFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the answer button's listener.
   */
  private View view2131689855;

  /**
   * Kept so unbind can remove the action button's listener.
   */
  private View view2131689856;

  @UiThread
  public TeaTopicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.start_topic_layout, "field 'mTopicLayout'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.start_flag_title, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_answer_btn, "field 'mAnswerView' and method 'setClickPushEvent'");
    target.mAnswerView = Utils.castView(view, R.id.start_answer_btn, "field 'mAnswerView'", TextView.class);
    view2131689855 = view;
    // The debouncing listener ignores a rapid second tap, so one press opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickPushEvent();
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
