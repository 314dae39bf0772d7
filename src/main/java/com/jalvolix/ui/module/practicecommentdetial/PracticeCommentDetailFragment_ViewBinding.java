/*
 * Binds nine view fields of PracticeCommentDetailFragment and routes clicks on tv_more, tv_send
 * and ll_like to the fragment's single onViewClicked, which has to tell them apart by the view it
 * receives. The three clickable views are also kept in private fields, so unbind can detach their
 * listeners as well as clear the fragment's fields. Build one binding per inflated layout and
 * unbind it once before the views are discarded.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class PracticeCommentDetailFragment_ViewBinding<T extends PracticeCommentDetailFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clicked views so unbind can remove their listeners. viewLlLike is
   * the only reference to ll_like, because the fragment has no field for that view.
   */
  private View viewTvMore;

  private View viewTvSend;

  private View viewLlLike;

  @UiThread
  public PracticeCommentDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast into the fragment field,
    // remembered, and then given a listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llAnswerTop = Utils.findRequiredViewAsType(source, R.id.ll_answer_top, "field 'llAnswerTop'", LinearLayout.class);
    target.llAnswerMore = Utils.findRequiredViewAsType(source, R.id.ll_answer_more, "field 'llAnswerMore'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    // findRequiredView followed by castView gives the same typed field as findRequiredViewAsType,
    // but also keeps the plain view for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    // A debounced listener suppresses rapid repeated clicks, so a quick double tap calls
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_like is only a click target, so the error text names the method alone and no fragment
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    viewLlLike = view;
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
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.llAnswerTop = null;
    target.llAnswerMore = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tvMore = null;
    target.scrollView = null;
    target.etComment = null;
    target.tvSend = null;

    // Detaching the listeners drops the anonymous classes that capture target, so views that
    // outlive the binding no longer hold the fragment.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewLlLike.setOnClickListener(null);
    viewLlLike = null;

    this.target = null;
  }
}
