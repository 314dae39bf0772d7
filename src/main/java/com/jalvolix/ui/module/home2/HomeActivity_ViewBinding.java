/*
 * Connects HomeActivity's annotated fields to views in a layout, and sends taps on the four
 * navigation layouts to onViewClicked. The constructor looks up every view by id, casting each to
 * its field's type. It keeps the four clickable views so unbind can later detach their listeners
 * and null every field. unbind can run once; a second call throws.
 */
package com.jalvolix.ui.module.home2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.EnableScrollViewPage;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the home layout's click listener; the next three fields do the
   * same for resource, discover and mine.
   */
  private View view2131230965;

  private View view2131230967;

  private View view2131230964;

  private View view2131230966;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, so every view bound here must
    // exist in the layout passed in.
    target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'mContentFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_home, "field 'mLlNavigationHome' and method 'onViewClicked'");
    target.mLlNavigationHome = Utils.castView(view, R.id.ll_navigation_home, "field 'mLlNavigationHome'", LinearLayout.class);
    view2131230965 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a quick double tap
    // switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_resource, "field 'mLlNavigationResource' and method 'onViewClicked'");
    target.mLlNavigationResource = Utils.castView(view, R.id.ll_navigation_resource, "field 'mLlNavigationResource'", LinearLayout.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_discover, "field 'mLlNavigationDiscover' and method 'onViewClicked'");
    target.mLlNavigationDiscover = Utils.castView(view, R.id.ll_navigation_discover, "field 'mLlNavigationDiscover'", LinearLayout.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_mine, "field 'mLlNavigationMine' and method 'onViewClicked'");
    target.mLlNavigationMine = Utils.castView(view, R.id.ll_navigation_mine, "field 'mLlNavigationMine'", LinearLayout.class);
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvNvaHome = Utils.findRequiredViewAsType(source, R.id.iv_nva_home, "field 'mIvNvaHome'", ImageView.class);
    target.mIvNavResource = Utils.findRequiredViewAsType(source, R.id.iv_nav_resource, "field 'mIvNavResource'", ImageView.class);
    target.mIvNavDiscover = Utils.findRequiredViewAsType(source, R.id.iv_nav_discover, "field 'mIvNavDiscover'", ImageView.class);
    target.mIvNavMine = Utils.findRequiredViewAsType(source, R.id.iv_nav_mine, "field 'mIvNavMine'", ImageView.class);
    // The pager is bound last; HomeActivity.initView uses it only after the constructor has
    // returned from ButterKnife.bind.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", EnableScrollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentFrame = null;
    target.mLlNavigationHome = null;
    target.mLlNavigationResource = null;
    target.mLlNavigationDiscover = null;
    target.mLlNavigationMine = null;
    target.mIvNvaHome = null;
    target.mIvNavResource = null;
    target.mIvNavDiscover = null;
    target.mIvNavMine = null;
    target.viewPager = null;

    // The target's fields are already null at this point, so the saved view references are what
    // make clearing the listeners possible.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;

    this.target = null;
  }
}
