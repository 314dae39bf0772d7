/*
 * Binds the fragment's views when ButterKnife.bind is called. The constructor looks up the four
 * required views by id, casts them into the fragment's fields, and routes clicks on the send view
 * to onViewClicked through a debouncing listener. unbind reverses this by nulling the fields and
 * the click listener, and it can run only once.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class AskQuestionInClassFragment_ViewBinding<T extends AskQuestionInClassFragment> implements Unbinder {
  protected T target;

  private View view2131231302;

  @UiThread
  public AskQuestionInClassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    // A missing view makes findRequiredView throw, with the field and method named in the message,
    // so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    // The send view is kept so that unbind can detach its click listener.
    view2131231302 = view;
    // The debouncing listener ignores further clicks until the main thread has run its next queued
    // task, so a fast double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.etQuestion = null;
    target.tvSend = null;
    target.swipeRefresh = null;

    view2131231302.setOnClickListener(null);
    view2131231302 = null;

    this.target = null;
  }
}
