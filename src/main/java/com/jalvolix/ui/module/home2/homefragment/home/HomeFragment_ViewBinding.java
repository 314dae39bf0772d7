/*
 * Wires HomeFragment's views to the fragment's fields by resource id and sends clicks on four of
 * them to target.onViewClicked. The constructor looks up each view in the given source layout. The
 * four clickable views are also kept in fields of their own, so unbind can detach their listeners.
 * unbind nulls every field it set on the target and then drops the target; a second unbind throws
 * IllegalStateException.
 */
package com.jalvolix.ui.module.home2.homefragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the tv_more_schedule view.
   */
  private View view2131231258;

  /**
   * Kept so unbind can remove the listener on ll_morning_schedule.
   */
  private View view2131230963;

  /**
   * Kept so unbind can remove the listener on ll_afternoon_schedule.
   */
  private View view2131230940;

  /**
   * Kept so unbind can remove the listener on iv_more_top_menu.
   */
  private View view2131230907;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These are required lookups: if an id is missing from source, ButterKnife throws and puts the
    // quoted field description in the message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_schedule, "field 'tvMoreSchedule' and method 'onViewClicked'");
    target.tvMoreSchedule = Utils.castView(view, R.id.tv_more_schedule, "field 'tvMoreSchedule'", TextView.class);
    view2131231258 = view;
    // The debouncing listener filters rapid repeat taps. The clicked view is passed on, so the
    // fragment can tell the four click targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_morning_schedule, "field 'llMorningSchedule' and method 'onViewClicked'");
    target.llMorningSchedule = Utils.castView(view, R.id.ll_morning_schedule, "field 'llMorningSchedule'", LinearLayout.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMorningScheduleMore = Utils.findRequiredViewAsType(source, R.id.iv_morning_schedule_more, "field 'ivMorningScheduleMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_afternoon_schedule, "field 'llAfternoonSchedule' and method 'onViewClicked'");
    target.llAfternoonSchedule = Utils.castView(view, R.id.ll_afternoon_schedule, "field 'llAfternoonSchedule'", LinearLayout.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAfternoonScheduleMore = Utils.findRequiredViewAsType(source, R.id.iv_afternoon_schedule_more, "field 'ivAfternoonScheduleMore'", ImageView.class);
    target.mLlClassingClass = Utils.findRequiredViewAsType(source, R.id.ll_classing_class, "field 'mLlClassingClass'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mScrollViewContent = Utils.findRequiredViewAsType(source, R.id.scrollView_content, "field 'mScrollViewContent'", NestedScrollView.class);
    target.mLLMenuLayout = Utils.findRequiredViewAsType(source, R.id.ll_menu_layout, "field 'mLLMenuLayout'", LinearLayout.class);
    target.mTopMenuScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_top_menu, "field 'mTopMenuScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_top_menu, "field 'mIvMoreTopMenu' and method 'onViewClicked'");
    target.mIvMoreTopMenu = Utils.castView(view, R.id.iv_more_top_menu, "field 'mIvMoreTopMenu'", ImageView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTopMenu = Utils.findRequiredViewAsType(source, R.id.ll_top_menu, "field 'mLlTopMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise reach the view fields already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvMoreSchedule = null;
    target.llMorningSchedule = null;
    target.ivMorningScheduleMore = null;
    target.llAfternoonSchedule = null;
    target.ivAfternoonScheduleMore = null;
    target.mLlClassingClass = null;
    target.llContent = null;
    target.mSwipeRefresh = null;
    target.mScrollViewContent = null;
    target.mLLMenuLayout = null;
    target.mTopMenuScrollView = null;
    target.mIvMoreTopMenu = null;
    target.mLlTopMenu = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point back to target.
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;

    this.target = null;
  }
}
