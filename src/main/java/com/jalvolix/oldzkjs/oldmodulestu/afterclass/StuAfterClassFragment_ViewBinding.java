/*
 * Binds the fragment's three score TextViews and the sure icon from the inflated layout, and
 * unbind releases them. The constructor looks each id up in source and fails if a view is absent,
 * using the given description in the message. The click reaches clickSureEvent through a
 * debouncing listener, which ignores rapid repeat taps.
 */
package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class StuAfterClassFragment_ViewBinding<T extends StuAfterClassFragment> implements Unbinder {
  protected T target;

  private View sureIconView;

  @UiThread
  public StuAfterClassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTestNumView = Utils.findRequiredViewAsType(source, R.id.stu_afterclass_testnumber, "field 'mTestNumView'", TextView.class);
    target.mAnswerNumView = Utils.findRequiredViewAsType(source, R.id.stu_afterclass_answernum, "field 'mAnswerNumView'", TextView.class);
    target.mQueQinView = Utils.findRequiredViewAsType(source, R.id.stu_afterclass_question, "field 'mQueQinView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stu_afterclass_sureicon, "method 'clickSureEvent'");
    sureIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSureEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTestNumView = null;
    target.mAnswerNumView = null;
    target.mQueQinView = null;

    sureIconView.setOnClickListener(null);
    sureIconView = null;

    this.target = null;
  }
}
