/*
 * ButterKnife binding for the normal-interaction fragment. The constructor looks up nine views by
 * resource id in the given source view, casts them and assigns them to the fragment's fields.
 * unbind() later nulls all nine fields and drops the fragment reference, so a second unbind() is
 * rejected.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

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

public class ClassRoomActiveNormalFragment_ViewBinding<T extends ClassRoomActiveNormalFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread, since it reads the view hierarchy.
   */
  @UiThread
  public ClassRoomActiveNormalFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view is not of the requested class, so layout and field types must stay in step.
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.tvStarTitle = Utils.findRequiredViewAsType(source, R.id.tv_star_title, "field 'tvStarTitle'", TextView.class);
    target.flStar = Utils.findRequiredViewAsType(source, R.id.fl_star, "field 'flStar'", FrameLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.flHeadMsg = Utils.findRequiredViewAsType(source, R.id.fl_head_msg, "field 'flHeadMsg'", FrameLayout.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.grvGrade = Utils.findRequiredViewAsType(source, R.id.grv_grade, "field 'grvGrade'", GradeRadarView.class);
    target.flGrade = Utils.findRequiredViewAsType(source, R.id.fl_grade, "field 'flGrade'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llStar = null;
    target.tvStarTitle = null;
    target.flStar = null;
    target.tvMsg = null;
    target.flHeadMsg = null;
    target.llTopic = null;
    target.tvGrade = null;
    target.grvGrade = null;
    target.flGrade = null;

    // Clearing the target releases the fragment and arms the check above for any later call.
    this.target = null;
  }
}
