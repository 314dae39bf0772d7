/*
 * Fills six view fields of PracticeDetailFragment from the source layout: a tips view, two
 * ViewPagers for questions and answers, and three text labels. unbind nulls all six fields again.
 * No listeners are attached, so unbind only has fields to clear.
 */
package com.jalvolix.ui.module.practicedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class PracticeDetailFragment_ViewBinding<T extends PracticeDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ivTips is bound with findRequiredView, so no type check or cast happens; the field receives
    // a plain View.
    target.ivTips = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips'");
    // The typed lookups below fail with the field name in the message if an id is missing or the
    // view has a different type.
    target.viewPageQuestions = Utils.findRequiredViewAsType(source, R.id.view_page_questions, "field 'viewPageQuestions'", ViewPager.class);
    target.viewPageAnswer = Utils.findRequiredViewAsType(source, R.id.view_page_answer, "field 'viewPageAnswer'", ViewPager.class);
    target.tvCurrentType = Utils.findRequiredViewAsType(source, R.id.tv_current_type, "field 'tvCurrentType'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTips = null;
    target.viewPageQuestions = null;
    target.viewPageAnswer = null;
    target.tvCurrentType = null;
    target.tvIndex = null;
    target.tvTotal = null;

    this.target = null;
  }
}
