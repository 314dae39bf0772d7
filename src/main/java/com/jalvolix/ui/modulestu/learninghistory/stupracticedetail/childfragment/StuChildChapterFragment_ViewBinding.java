/*
 * Binds eleven views of a StuChildChapterFragment chapter page into its fields. It routes clicks
 * on ll_toggle, tv_look_more and view_shadow to the fragment's onViewClicked. Those three views
 * are held privately so that unbind can later strip their listeners, after which unbind nulls
 * every field and the target. The layout must contain all eleven ids, and a second unbind throws.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment;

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

public class StuChildChapterFragment_ViewBinding<T extends StuChildChapterFragment> implements Unbinder {
  protected T target;

  /**
   * A private copy that survives the nulling of target.llToggle, so that its listener can still be
   * removed in unbind.
   */
  private View viewLlToggle;

  private View viewTvLookMore;

  private View viewViewShadow;

  @UiThread
  public StuChildChapterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One variable serves all three clickable views. Each one is looked up once and then both cast
    // into its field and given a listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvToggle = Utils.findRequiredViewAsType(source, R.id.tv_toggle, "field 'tvToggle'", TextView.class);
    // The untyped lookup comes first because the same View object is also needed for
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.ll_toggle, "field 'llToggle' and method 'onViewClicked'");
    target.llToggle = Utils.castView(view, R.id.ll_toggle, "field 'llToggle'", LinearLayout.class);
    viewLlToggle = view;
    // The debouncing listener ignores a repeat click that arrives before the last one has been
    // handled. Every handler here forwards to the same onViewClicked.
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
    viewTvLookMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow' and method 'onViewClicked'");
    // Assigned without a cast because the field takes a plain View.
    target.viewShadow = view;
    viewViewShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAtt = Utils.findRequiredViewAsType(source, R.id.ll_att, "field 'llAtt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.scrollView = null;
    target.ivArrow = null;
    target.tvToggle = null;
    target.llToggle = null;
    target.llAttContent = null;
    target.tvContent = null;
    target.tvLookMore = null;
    target.viewShadow = null;
    target.llAtt = null;

    // Detaching the listeners drops their captured reference to the fragment. Without this, the
    // views would keep the fragment alive.
    viewLlToggle.setOnClickListener(null);
    viewLlToggle = null;
    viewTvLookMore.setOnClickListener(null);
    viewTvLookMore = null;
    viewViewShadow.setOnClickListener(null);
    viewViewShadow = null;

    this.target = null;
  }
}
