/*
 * Looks up the student fragment's ten text views in the inflated layout, stores them in its
 * fields, and clears them again on unbind. ButterKnife.bind in StuClassIsOverFragment creates this
 * binding and returns it as the Unbinder.
 */
package com.jalvolix.ui.module.classisover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class StuClassIsOverFragment_ViewBinding<T extends StuClassIsOverFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StuClassIsOverFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws at bind time with
    // the quoted field description in the message.
    target.tvClassingTime = Utils.findRequiredViewAsType(source, R.id.tv_classing_time, "field 'tvClassingTime'", TextView.class);
    target.tvActivityCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_count, "field 'tvActivityCount'", TextView.class);
    target.tvSpecifyCount = Utils.findRequiredViewAsType(source, R.id.tv_specify_count, "field 'tvSpecifyCount'", TextView.class);
    target.tvRandomCount = Utils.findRequiredViewAsType(source, R.id.tv_random_count, "field 'tvRandomCount'", TextView.class);
    target.tvRushCount = Utils.findRequiredViewAsType(source, R.id.tv_rush_count, "field 'tvRushCount'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.tvSpecifyTotal = Utils.findRequiredViewAsType(source, R.id.tv_specify_total, "field 'tvSpecifyTotal'", TextView.class);
    target.tvRandomTotal = Utils.findRequiredViewAsType(source, R.id.tv_random_total, "field 'tvRandomTotal'", TextView.class);
    target.tvRushTotal = Utils.findRequiredViewAsType(source, R.id.tv_rush_total, "field 'tvRushTotal'", TextView.class);
    target.tvQuestionTotal = Utils.findRequiredViewAsType(source, R.id.tv_question_total, "field 'tvQuestionTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.tvClassingTime = null;
    target.tvActivityCount = null;
    target.tvSpecifyCount = null;
    target.tvRandomCount = null;
    target.tvRushCount = null;
    target.tvQuestionCount = null;
    target.tvSpecifyTotal = null;
    target.tvRandomTotal = null;
    target.tvRushTotal = null;
    target.tvQuestionTotal = null;

    // Marks this binding as used up, which the check above relies on.
    this.target = null;
  }
}
