/*
 * Binds seven view fields of PracticeClassDetailFragment and sends clicks on the tv_all,
 * tv_submited and tv_un_submit labels to its single onViewClicked, which tells them apart by the
 * view passed in. The clickable views are also kept here, so unbind can strip their listeners
 * after clearing the fragment's fields. Build one binding per inflated layout and unbind it
 * exactly once.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class PracticeClassDetailFragment_ViewBinding<T extends PracticeClassDetailFragment> implements Unbinder {
  protected T target;

  /**
   * These are this binding's own references to the clickable views. unbind needs them to detach
   * the listeners once the fragment fields are nulled.
   */
  private View viewTvAll;

  private View viewTvSubmited;

  private View viewTvUnSubmit;

  @UiThread
  public PracticeClassDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each clickable view is looked up untyped, cast into its field, remembered, and then given a
    // listener. A missing id or wrong type fails here, and the message names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // Debounced so that a fast double tap on the label does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submited, "field 'tvSubmited' and method 'onViewClicked'");
    target.tvSubmited = Utils.castView(view, R.id.tv_submited, "field 'tvSubmited'", TextView.class);
    viewTvSubmited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_submit, "field 'tvUnSubmit' and method 'onViewClicked'");
    target.tvUnSubmit = Utils.castView(view, R.id.tv_un_submit, "field 'tvUnSubmit'", TextView.class);
    viewTvUnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target would then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotal = null;
    target.recyclerView = null;
    target.tvAll = null;
    target.tvSubmited = null;
    target.tvUnSubmit = null;
    target.tvCount = null;
    target.swipeRefresh = null;

    // Removing the listeners releases the anonymous classes holding target, so the fragment is not
    // kept alive by its views.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvSubmited.setOnClickListener(null);
    viewTvSubmited = null;
    viewTvUnSubmit.setOnClickListener(null);
    viewTvUnSubmit = null;

    this.target = null;
  }
}
