/*
 * Connects ClassIsBeginFragment's annotated view fields to the views in its inflated layout and
 * sends taps on the more icon to onViewClicked. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type. It also keeps the clickable view so that unbind can
 * detach its listener. ButterKnife.bind in onCreateView creates it, and unbind in onDestroyView
 * undoes it.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.RatioImageView;

public class ClassIsBeginFragment_ViewBinding<T extends ClassIsBeginFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the more icon.
   */
  private View view2131230906;

  @UiThread
  public ClassIsBeginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131230906 = view;
    // DebouncingOnClickListener lets through one tap out of a burst of taps arriving together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ivPractice = Utils.findRequiredViewAsType(source, R.id.riv_practice, "field 'ivPractice'", RatioImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivMore = null;
    target.swipeRefresh = null;
    target.ivPractice = null;
    target.tvName = null;
    target.tvUnit = null;

    // Removing the listener drops the view's reference to the fragment held through the click
    // callback.
    view2131230906.setOnClickListener(null);
    view2131230906 = null;

    this.target = null;
  }
}
