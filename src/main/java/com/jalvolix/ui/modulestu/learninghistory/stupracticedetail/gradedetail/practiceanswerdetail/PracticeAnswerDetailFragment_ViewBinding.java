/*
 * Connects the answer-detail fragment to its layout: the constructor finds eleven views under
 * source, stores them in the fragment's fields and routes clicks on three of them to
 * onViewClicked, and unbind undoes all of this. The object keeps the target and the three
 * clickable views so that unbind can detach their listeners.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class PracticeAnswerDetailFragment_ViewBinding<T extends PracticeAnswerDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's fields because unbind nulls those fields first and still needs
   * these views to remove their listeners.
   */
  private View viewShadowView;

  private View llToggleView;

  private View tvLookMoreView;

  @UiThread
  public PracticeAnswerDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing under source or the view has another type, so a
    // layout lacking any of these ids fails at bind time rather than later with a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow' and method 'onViewClicked'");
    target.viewShadow = view;
    viewShadowView = view;
    // All three listeners pass the clicked view to the same onViewClicked, which is how that
    // handler can tell them apart; the debouncing base drops a click that follows another before
    // it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToggle = Utils.findRequiredViewAsType(source, R.id.tv_toggle, "field 'tvToggle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_toggle, "field 'llToggle' and method 'onViewClicked'");
    target.llToggle = Utils.castView(view, R.id.ll_toggle, "field 'llToggle'", LinearLayout.class);
    llToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAttContent = Utils.findRequiredViewAsType(source, R.id.ll_att_content, "field 'llAttContent'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
    target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    tvLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAtt = Utils.findRequiredViewAsType(source, R.id.ll_att, "field 'llAtt'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewShadow = null;
    target.tvToggle = null;
    target.ivArrow = null;
    target.llToggle = null;
    target.llAttContent = null;
    target.tvContent = null;
    target.tvLookMore = null;
    target.llAtt = null;
    target.scrollView = null;

    // The anonymous listeners capture the target, so leaving them attached would keep the fragment
    // reachable from its views.
    viewShadowView.setOnClickListener(null);
    viewShadowView = null;
    llToggleView.setOnClickListener(null);
    llToggleView = null;
    tvLookMoreView.setOnClickListener(null);
    tvLookMoreView = null;

    // Cleared last so that the check above only trips after a full unbind.
    this.target = null;
  }
}
