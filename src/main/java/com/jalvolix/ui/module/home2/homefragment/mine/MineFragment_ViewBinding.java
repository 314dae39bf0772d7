/*
 * Wires the views of a MineFragment's inflated layout into its fields and sends clicks on three of
 * them to its onViewClicked, then undoes all of this in unbind. The constructor looks up each view
 * by id in the source view and fails if a view is absent or has the wrong type. It keeps the three
 * clickable views in its own fields so that unbind can detach their listeners. unbind may run only
 * once: it clears the fragment's fields, removes the listeners and drops the target, so a second
 * call throws.
 */
package com.jalvolix.ui.module.home2.homefragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Head image view, kept so unbind can remove its click listener; set in the constructor and
   * cleared in unbind.
   */
  private View view2131230899;

  /**
   * Settings image view, kept so unbind can remove its click listener.
   */
  private View view2131230921;

  /**
   * Signature text view, kept so unbind can remove its click listener.
   */
  private View view2131231310;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is what
    // that error names.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131230921 = view;
    // All three clickable views share one handler; the fragment's onViewClicked tells them apart
    // by the View it receives, and the debouncing listener keeps rapid repeat taps from firing it
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rest of the views are only assigned to the fragment and get no listener, so this class
    // keeps no reference to them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onViewClicked'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReadingCount = Utils.findRequiredViewAsType(source, R.id.tv_reading_count, "field 'tvReadingCount'", TextView.class);
    target.tvHomeWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_home_work_count, "field 'tvHomeWorkCount'", TextView.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'tvClassCount'", TextView.class);
    target.tvActivityCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_count, "field 'tvActivityCount'", TextView.class);
    target.tvClassCountStatistics = Utils.findRequiredViewAsType(source, R.id.tv_class_count_statistics, "field 'tvClassCountStatistics'", TextView.class);
    target.tvClassTimeStatistics = Utils.findRequiredViewAsType(source, R.id.tv_class_time_statistics, "field 'tvClassTimeStatistics'", TextView.class);
    target.tvActivityCountStatistics = Utils.findRequiredViewAsType(source, R.id.tv_activity_count_statistics, "field 'tvActivityCountStatistics'", TextView.class);
    target.tvSignInCountStatistics = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count_statistics, "field 'tvSignInCountStatistics'", TextView.class);
    target.tvReadingCountStatistics = Utils.findRequiredViewAsType(source, R.id.tv_reading_count_statistics, "field 'tvReadingCountStatistics'", TextView.class);
    target.tvHomeWorkCountStatistics = Utils.findRequiredViewAsType(source, R.id.tv_home_work_count_statistics, "field 'tvHomeWorkCountStatistics'", TextView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSetting = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvSignature = null;
    target.tvReadingCount = null;
    target.tvHomeWorkCount = null;
    target.tvClassCount = null;
    target.tvActivityCount = null;
    target.tvClassCountStatistics = null;
    target.tvClassTimeStatistics = null;
    target.tvActivityCountStatistics = null;
    target.tvSignInCountStatistics = null;
    target.tvReadingCountStatistics = null;
    target.tvHomeWorkCountStatistics = null;
    target.flHead = null;
    target.swipeRefresh = null;

    // The listeners capture the fragment, so they are removed before the references are dropped;
    // otherwise the views would keep the fragment reachable.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;

    // Clearing target last is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
