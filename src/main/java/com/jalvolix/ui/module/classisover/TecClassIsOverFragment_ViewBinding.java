/*
 * Connects the fields of a TecClassIsOverFragment to the views under a given root and routes
 * clicks on the confirm view to its onViewClicked. The constructor looks up each view by id and
 * assigns it, and unbind nulls those fields and removes the click listener. Each instance can
 * unbind only once, because the target is cleared and a second call throws.
 */
package com.jalvolix.ui.module.classisover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class TecClassIsOverFragment_ViewBinding<T extends TecClassIsOverFragment> implements Unbinder {
  protected T target;

  /**
   * Held separately so that unbind can remove the listener from the view without going through the
   * target's tvSure field.
   */
  private View tvSureView;

  @UiThread
  public TecClassIsOverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, using the quoted description in the message.
    target.tvClassingTime = Utils.findRequiredViewAsType(source, R.id.tv_classing_time, "field 'tvClassingTime'", TextView.class);
    target.tvActivityCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_count, "field 'tvActivityCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps on
    // confirm do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpecifyTotal = Utils.findRequiredViewAsType(source, R.id.tv_specify_total, "field 'tvSpecifyTotal'", TextView.class);
    target.tvRandomTotal = Utils.findRequiredViewAsType(source, R.id.tv_random_total, "field 'tvRandomTotal'", TextView.class);
    target.tvRushTotal = Utils.findRequiredViewAsType(source, R.id.tv_rush_total, "field 'tvRushTotal'", TextView.class);
    target.tvQuestionTotal = Utils.findRequiredViewAsType(source, R.id.tv_question_total, "field 'tvQuestionTotal'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" marker, so a second unbind fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassingTime = null;
    target.tvActivityCount = null;
    target.tvSure = null;
    target.tvSpecifyTotal = null;
    target.tvRandomTotal = null;
    target.tvRushTotal = null;
    target.tvQuestionTotal = null;

    // Clearing the listener drops the view's reference to the anonymous listener and, through it,
    // to the target.
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    this.target = null;
  }
}
