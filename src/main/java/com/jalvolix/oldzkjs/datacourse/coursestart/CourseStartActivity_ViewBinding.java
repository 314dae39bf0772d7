/*
 * Connects CourseStartActivity's annotated fields and click methods to views found under a source
 * view, and undoes this in unbind. The constructor looks up each id as a required view, casts the
 * arrows to ImageView, and routes their clicks through debounced listeners to clickLiftImg and
 * clickRightImg. unbind works only once; a second call throws.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class CourseStartActivity_ViewBinding<T extends CourseStartActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the left arrow view so unbind can remove its click listener. The next field does the
   * same for the right arrow.
   */
  private View view2131689664;

  private View view2131689665;

  @UiThread
  public CourseStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStratMianView = Utils.findRequiredView(source, R.id.course_start_main, "field 'mStratMianView'");
    View view;
    view = Utils.findRequiredView(source, R.id.course_lift, "field 'mLiftImageView' and method 'clickLiftImg'");
    target.mLiftImageView = Utils.castView(view, R.id.course_lift, "field 'mLiftImageView'", ImageView.class);
    view2131689664 = view;
    // The debouncing listener ignores further clicks until its reset is posted on the main thread,
    // so a quick double tap calls clickLiftImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickLiftImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_right, "field 'mRightImageView' and method 'clickRightImg'");
    target.mRightImageView = Utils.castView(view, R.id.course_right, "field 'mRightImageView'", ImageView.class);
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickRightImg();
      }
    });
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mSubtitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStratMianView = null;
    target.mLiftImageView = null;
    target.mRightImageView = null;
    target.mSubtitleView = null;

    view2131689664.setOnClickListener(null);
    view2131689664 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;

    this.target = null;
  }
}
