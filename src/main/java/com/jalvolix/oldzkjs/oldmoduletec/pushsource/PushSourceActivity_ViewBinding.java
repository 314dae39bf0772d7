/*
 * Binds the views of a PushSourceActivity layout into that activity's fields and routes clicks on
 * four of them to the activity's handler methods. The constructor looks up each view in the source
 * hierarchy, checks its type and stores it on the target. The four clickable views are also kept
 * in this object's own fields. unbind later nulls the target's fields, removes the four listeners
 * and drops the target, so it can run only once per binding.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class PushSourceActivity_ViewBinding<T extends PushSourceActivity> implements Unbinder {
  /**
   * Held until unbind. Its null value is also the "already unbound" marker that unbind checks.
   */
  protected T target;

  /**
   * The four clickable views are kept here, apart from the target's fields, so unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View view2131689666;

  private View view2131690065;

  private View view2131690066;

  private View view2131689706;

  @UiThread
  public PushSourceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or has another type. The quoted text names the field in that
    // error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The plain view is fetched first because the same instance is both cast into the target's
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle_left, "field 'mLeftView' and method 'clickSureEvent'");
    target.mLeftView = Utils.castView(view, R.id.toolbar_subtitle_left, "field 'mLeftView'", TextView.class);
    view2131689666 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSureEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle_middle, "field 'mMiddleView' and method 'clickAllMember'");
    target.mMiddleView = Utils.castView(view, R.id.toolbar_subtitle_middle, "field 'mMiddleView'", TextView.class);
    view2131690065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle_right, "field 'mRightView' and method 'clickChooseMember'");
    target.mRightView = Utils.castView(view, R.id.toolbar_subtitle_right, "field 'mRightView'", TextView.class);
    view2131690066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_pushsource_chooseview, "field 'mChooseView' and method 'clickAllItemEvent'");
    target.mChooseView = Utils.castView(view, R.id.ac_pushsource_chooseview, "field 'mChooseView'", LinearLayout.class);
    view2131689706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllItemEvent();
      }
    });
    target.mImageListView = Utils.findRequiredViewAsType(source, R.id.ac_pushsource_iconview, "field 'mImageListView'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.ac_pushsource_imageview, "field 'mImageView'", ImageView.class);
    target.mAllChooseView = Utils.findRequiredViewAsType(source, R.id.ac_pushsource_text, "field 'mAllChooseView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ac_pushsource_swipeview, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ac_pushsource_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mLeftView = null;
    target.mMiddleView = null;
    target.mRightView = null;
    target.mChooseView = null;
    target.mImageListView = null;
    target.mImageView = null;
    target.mAllChooseView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Clearing the listeners stops the views from keeping the target reachable through the
    // anonymous listener classes.
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
    view2131690065.setOnClickListener(null);
    view2131690065 = null;
    view2131690066.setOnClickListener(null);
    view2131690066 = null;
    view2131689706.setOnClickListener(null);
    view2131689706 = null;

    // Cleared last, so the null check above only starts failing once every step has run.
    this.target = null;
  }
}
