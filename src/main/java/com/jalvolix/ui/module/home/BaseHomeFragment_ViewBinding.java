/*
 * Binds BaseHomeFragment's views from the source layout and wires seven clickable views to the
 * target's single onViewClicked method through debouncing listeners. Those views are the morning
 * and afternoon schedule rows, the top-menu more button, the more-schedule text, and the class,
 * discovery and mine entries. unbind nulls every target field, removes those seven listeners and
 * forgets the held views, and it may run only once.
 */
package com.jalvolix.ui.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class BaseHomeFragment_ViewBinding<T extends BaseHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also held here, because unbind must detach its listener, including the
   * views that have no target field.
   */
  private View viewLlMorningSchedule;

  private View viewLlAfternoonSchedule;

  private View viewIvMoreTopMenu;

  private View viewTvMoreSchedule;

  private View viewLlClass;

  private View viewLlDiscovery;

  private View viewLlMine;

  @UiThread
  public BaseHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a lookup and a listener.
    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvMorningScheduleMore = Utils.findRequiredViewAsType(source, R.id.iv_morning_schedule_more, "field 'mIvMorningScheduleMore'", ImageView.class);
    // The description names both the field and the method, so if the view is missing, the failure
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_morning_schedule, "field 'mLlMorningSchedule' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned to the field.
    target.mLlMorningSchedule = Utils.castView(view, R.id.ll_morning_schedule, "field 'mLlMorningSchedule'", LinearLayout.class);
    viewLlMorningSchedule = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // rapid double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked view, so the fragment
        // has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mIvAfternoonScheduleMore = Utils.findRequiredViewAsType(source, R.id.iv_afternoon_schedule_more, "field 'mIvAfternoonScheduleMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_afternoon_schedule, "field 'mLlAfternoonSchedule' and method 'onViewClicked'");
    target.mLlAfternoonSchedule = Utils.castView(view, R.id.ll_afternoon_schedule, "field 'mLlAfternoonSchedule'", LinearLayout.class);
    viewLlAfternoonSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlClassingClass = Utils.findRequiredViewAsType(source, R.id.ll_classing_class, "field 'mLlClassingClass'", LinearLayout.class);
    target.mLLMenuLayout = Utils.findRequiredViewAsType(source, R.id.ll_menu_layout, "field 'mLLMenuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more_top_menu, "field 'mIvMoreTopMenu' and method 'onViewClicked'");
    // mIvMoreTopMenu is assigned as a plain View, so no cast is needed.
    target.mIvMoreTopMenu = view;
    viewIvMoreTopMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopMenuScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_top_menu, "field 'mTopMenuScrollView'", ScrollView.class);
    target.mScrollViewContent = Utils.findRequiredViewAsType(source, R.id.scrollView_content, "field 'mScrollViewContent'", ScrollView.class);
    target.mLlTopMenu = Utils.findRequiredViewAsType(source, R.id.ll_top_menu, "field 'mLlTopMenu'", LinearLayout.class);
    // tv_more_schedule, ll_class, ll_discovery and ll_mine get only a listener and no target
    // field. The view is kept in this class alone.
    view = Utils.findRequiredView(source, R.id.tv_more_schedule, "method 'onViewClicked'");
    viewTvMoreSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    viewLlClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discovery, "method 'onViewClicked'");
    viewLlDiscovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewClicked'");
    viewLlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.mLlContent = null;
    target.mIvMorningScheduleMore = null;
    target.mLlMorningSchedule = null;
    target.mIvAfternoonScheduleMore = null;
    target.mLlAfternoonSchedule = null;
    target.mLlClassingClass = null;
    target.mLLMenuLayout = null;
    target.mIvMoreTopMenu = null;
    target.mTopMenuScrollView = null;
    target.mScrollViewContent = null;
    target.mLlTopMenu = null;

    // Each listener is detached before its reference is dropped, so these views no longer call
    // into the fragment after unbind.
    viewLlMorningSchedule.setOnClickListener(null);
    viewLlMorningSchedule = null;
    viewLlAfternoonSchedule.setOnClickListener(null);
    viewLlAfternoonSchedule = null;
    viewIvMoreTopMenu.setOnClickListener(null);
    viewIvMoreTopMenu = null;
    viewTvMoreSchedule.setOnClickListener(null);
    viewTvMoreSchedule = null;
    viewLlClass.setOnClickListener(null);
    viewLlClass = null;
    viewLlDiscovery.setOnClickListener(null);
    viewLlDiscovery = null;
    viewLlMine.setOnClickListener(null);
    viewLlMine = null;

    this.target = null;
  }
}
