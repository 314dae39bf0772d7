/*
 * Binds the fragment's four view fields to their layout ids and clears them again on unbind.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.GradeRadarView;

public class P2MTalkGradeFragment_ViewBinding<T extends P2MTalkGradeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public P2MTalkGradeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // field name string goes into that message.
    target.grvGrade = Utils.findRequiredViewAsType(source, R.id.grv_grade, "field 'grvGrade'", GradeRadarView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.flGrade = Utils.findRequiredViewAsType(source, R.id.fl_grade, "field 'flGrade'", FrameLayout.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grvGrade = null;
    target.tvGrade = null;
    target.flGrade = null;
    target.llTopic = null;

    this.target = null;
  }
}
