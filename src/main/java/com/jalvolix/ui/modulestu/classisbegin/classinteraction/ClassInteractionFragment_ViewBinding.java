/*
 * Binds the fragment's five view fields from the inflated root and wires the three buttons to
 * onViewClicked. The button views are also kept in view2131231196, view2131231271 and
 * view2131231304 so that unbind can detach their listeners. ButterKnife.bind returns this object
 * as the fragment's Unbinder. unbind nulls every field and listener, then drops target, so a
 * second call throws IllegalStateException.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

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

public class ClassInteractionFragment_ViewBinding<T extends ClassInteractionFragment> implements Unbinder {
  protected T target;

  private View view2131231196;

  private View view2131231271;

  private View view2131231304;

  @UiThread
  public ClassInteractionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_ask_questions, "field 'tvAskQuestions' and method 'onViewClicked'");
    target.tvAskQuestions = Utils.castView(view, R.id.tv_ask_questions, "field 'tvAskQuestions'", TextView.class);
    view2131231196 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_resources, "field 'tvPushResources' and method 'onViewClicked'");
    target.tvPushResources = Utils.castView(view, R.id.tv_push_resources, "field 'tvPushResources'", TextView.class);
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    view2131231304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType looks up the view and casts it in one step, failing if either the
    // view is missing or its type is wrong.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check is what rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAskQuestions = null;
    target.tvPushResources = null;
    target.tvSignIn = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    // The listeners are cleared on the kept views, because the fragment fields were already nulled
    // above.
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;

    this.target = null;
  }
}
