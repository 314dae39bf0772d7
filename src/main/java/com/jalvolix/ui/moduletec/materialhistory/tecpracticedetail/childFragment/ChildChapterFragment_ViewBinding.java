/*
 * Connects a ChildChapterFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields, and wires three of those views to the fragment's
 * onViewClicked. unbind reverses this: it nulls the fragment fields, removes the three click
 * listeners and drops the target. It must run after construction and only once, because a second
 * call throws.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.childFragment;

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

public class ChildChapterFragment_ViewBinding<T extends ChildChapterFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here as well as in the fragment, so unbind can still remove
   * their listeners after it has nulled the fragment fields.
   */
  private View viewShadowView;

  private View llToggleView;

  private View tvLookMoreView;

  @UiThread
  public ChildChapterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the described field, when source lacks the id, so the
    // layout must contain every bound view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow' and method 'onViewClicked'");
    target.viewShadow = view;
    viewShadowView = view;
    // The debouncing listener ignores a click that comes before the previous one has been
    // dispatched, so a double tap calls onViewClicked once. All three clickable views share that
    // method, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToggle = Utils.findRequiredViewAsType(source, R.id.tv_toggle, "field 'tvToggle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_toggle, "field 'llToggle' and method 'onViewClicked'");
    // Unlike viewShadow, which is stored as a plain View, this one is cast to LinearLayout, and
    // the cast throws if the layout holds another type.
    target.llToggle = Utils.castView(view, R.id.ll_toggle, "field 'llToggle'", LinearLayout.class);
    llToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llAttContent = Utils.findRequiredViewAsType(source, R.id.ll_att_content, "field 'llAttContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
    target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    tvLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAtt = Utils.findRequiredViewAsType(source, R.id.ll_att, "field 'llAtt'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.viewShadow = null;
    target.tvToggle = null;
    target.ivArrow = null;
    target.llToggle = null;
    target.tvContent = null;
    target.llAttContent = null;
    target.tvLookMore = null;
    target.llAtt = null;
    target.swipeRefresh = null;
    target.scrollView = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    viewShadowView.setOnClickListener(null);
    viewShadowView = null;
    llToggleView.setOnClickListener(null);
    llToggleView = null;
    tvLookMoreView.setOnClickListener(null);
    tvLookMoreView = null;

    this.target = null;
  }
}
