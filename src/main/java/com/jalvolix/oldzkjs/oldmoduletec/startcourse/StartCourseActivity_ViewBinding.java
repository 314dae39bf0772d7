/*
 * Connects StartCourseActivity's layout to its fields and click handlers. The constructor finds
 * each required view by id in source, stores three of them in the activity's fields, and attaches
 * click listeners that call clickLiftImg, clickRightImg, mResources and paintpen. It keeps its own
 * references to the four clicked views so that unbind can detach their listeners, then clear the
 * activity fields and its target. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

/**
 * 上课
 */
public class StartCourseActivity_ViewBinding<T extends StartCourseActivity> implements Unbinder {
  protected T target;

  private View liftView;

  private View rightView;

  private View resourcesView;

  private View paintpenView;

  @UiThread
  public StartCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field or method in that error.
    view = Utils.findRequiredView(source, R.id.course_start_main, "field 'mStratMianView'");
    target.mStratMianView = view;
    view = Utils.findRequiredView(source, R.id.course_lift, "field 'mLiftImageView' and method 'clickLiftImg'");
    // castView checks that the found view is an ImageView and fails with a message built from the
    // description if it is not.
    target.mLiftImageView = Utils.castView(view, R.id.course_lift, "field 'mLiftImageView'", ImageView.class);
    liftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on an arrow
    // does not move two courses at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLiftImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_right, "field 'mRightImageView' and method 'clickRightImg'");
    target.mRightImageView = Utils.castView(view, R.id.course_right, "field 'mRightImageView'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRightImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle_left, "method 'mResources'");
    resourcesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mResources();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'paintpen'");
    paintpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paintpen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStratMianView = null;
    target.mLiftImageView = null;
    target.mRightImageView = null;

    // Listeners are cleared through the saved views because the activity fields were nulled just
    // above and the two toolbar views have no field.
    liftView.setOnClickListener(null);
    liftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    resourcesView.setOnClickListener(null);
    resourcesView = null;
    paintpenView.setOnClickListener(null);
    paintpenView = null;

    this.target = null;
  }
}
