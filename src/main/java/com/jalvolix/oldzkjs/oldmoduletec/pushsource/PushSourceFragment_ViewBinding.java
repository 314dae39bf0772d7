/*
 * Binds the push-source screen's views to fields of a PushSourceFragment and routes clicks to its
 * handler methods. The constructor looks up each view by id in the given root, casts it and stores
 * it on the target. For four of the views it also keeps a private reference and installs a
 * listener that calls back into the target. unbind reverses all of this and may run only once per
 * binding.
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

public class PushSourceFragment_ViewBinding<T extends PushSourceFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  protected T target;

  /**
   * The four view fields hold the views that got click listeners, so unbind can detach those
   * listeners without repeating the lookups.
   */
  private View viewLeft;

  private View viewMiddle;

  private View viewRight;

  private View viewChoose;

  @UiThread
  public PushSourceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source, and the quoted text names the
    // field in that error; a view of the wrong class fails the same way in the cast.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.toolbar_subtitle_left, "field 'mLeftView' and method 'clickSureEvent'");
    target.mLeftView = Utils.castView(view, R.id.toolbar_subtitle_left, "field 'mLeftView'", TextView.class);
    viewLeft = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // processed, so a quick double tap calls clickSureEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSureEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle_middle, "field 'mMiddleView' and method 'clickAllMember'");
    target.mMiddleView = Utils.castView(view, R.id.toolbar_subtitle_middle, "field 'mMiddleView'", TextView.class);
    viewMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle_right, "field 'mRightView' and method 'clickChooseMember'");
    target.mRightView = Utils.castView(view, R.id.toolbar_subtitle_right, "field 'mRightView'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_pushsource_chooseview, "field 'mChooseView' and method 'clickAllItemEvent'");
    target.mChooseView = Utils.castView(view, R.id.ac_pushsource_chooseview, "field 'mChooseView'", LinearLayout.class);
    viewChoose = view;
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
    // A second call finds target already null and throws, so callers must unbind exactly once.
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

    // The listeners are removed because each one holds the target; otherwise the views would keep
    // the fragment reachable after unbinding.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewMiddle.setOnClickListener(null);
    viewMiddle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewChoose.setOnClickListener(null);
    viewChoose = null;

    this.target = null;
  }
}
