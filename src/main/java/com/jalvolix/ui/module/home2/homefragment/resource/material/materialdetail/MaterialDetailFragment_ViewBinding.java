/*
 * Binds MaterialDetailFragment's views by id and routes clicks on both arrows and the activity
 * text to onViewClicked. The constructor assigns each view to the target's field and keeps the
 * three clickable views, so that unbind can detach their listeners. unbind then clears the target
 * fields and its own target, so a second call throws.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class MaterialDetailFragment_ViewBinding<T extends MaterialDetailFragment> implements Unbinder {
  protected T target;

  private View ivArrowLeftView;

  private View ivArrowRightView;

  private View tvActivityView;

  @UiThread
  public MaterialDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, using the description
    // string to name the field.
    target.flChapter = Utils.findRequiredViewAsType(source, R.id.fl_chapter, "field 'flChapter'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onViewClicked'");
    target.ivArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    ivArrowLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight' and method 'onViewClicked'");
    target.ivArrowRight = Utils.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    ivArrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onViewClicked'");
    target.tvActivity = Utils.castView(view, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flChapter = null;
    target.ivArrowLeft = null;
    target.tvTitle = null;
    target.ivArrowRight = null;
    target.llOption = null;
    target.tvActivity = null;

    // Detaching the listeners stops the views from holding the fragment through the click
    // callbacks.
    ivArrowLeftView.setOnClickListener(null);
    ivArrowLeftView = null;
    ivArrowRightView.setOnClickListener(null);
    ivArrowRightView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;

    // A null target marks the binding as cleared for the guard above.
    this.target = null;
  }
}
