/*
 * Binds RegisterFragment's seven view fields to their layout ids and routes events to its methods.
 * Text changes on the code field call phoneAddText, clicks on the timer call cliceTimer, and
 * clicks on the two labels call onViewClicked. Each view that gets a listener is kept in a field
 * so unbind can detach that listener later. unbind runs once: it nulls the fragment's fields,
 * removes the watcher and click listeners, and drops the target.
 */
package com.jalvolix.ui.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.CusButtonView;
import com.jalvolix.cusview.TimerTextView;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the watcher; the watcher itself is stored because removal needs the
   * same instance.
   */
  private View view2131231081;

  private TextWatcher view2131231081TextWatcher;

  private View view2131231078;

  private View view2131231286;

  private View view2131231285;

  @UiThread
  public RegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mPhoneView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_verify, "field 'mVerfiyView' and method 'phoneAddText'");
    target.mVerfiyView = Utils.castView(view, R.id.register_verify, "field 'mVerfiyView'", EditText.class);
    view2131231081 = view;
    view2131231081TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.phoneAddText(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231081TextWatcher);
    target.mPassWordView = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'mPassWordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_get_verify, "field 'mVerifyText' and method 'cliceTimer'");
    target.mVerifyText = Utils.castView(view, R.id.register_get_verify, "field 'mVerifyText'", TimerTextView.class);
    view2131231078 = view;
    // A debouncing listener ignores clicks arriving while an earlier click is still being handled,
    // so a quick double tap does not call cliceTimer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cliceTimer();
      }
    });
    target.mCusButtonView = Utils.findRequiredViewAsType(source, R.id.register_finish, "field 'mCusButtonView'", CusButtonView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_verify, "field 'tvRegisterVerify' and method 'onViewClicked'");
    target.tvRegisterVerify = Utils.castView(view, R.id.tv_register_verify, "field 'tvRegisterVerify'", TextView.class);
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_password, "field 'tvRegisterPassword' and method 'onViewClicked'");
    target.tvRegisterPassword = Utils.castView(view, R.id.tv_register_password, "field 'tvRegisterPassword'", TextView.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view references are dropped first so it holds no views after its view is
    // destroyed.
    target.mPhoneView = null;
    target.mVerfiyView = null;
    target.mPassWordView = null;
    target.mVerifyText = null;
    target.mCusButtonView = null;
    target.tvRegisterVerify = null;
    target.tvRegisterPassword = null;

    ((TextView) view2131231081).removeTextChangedListener(view2131231081TextWatcher);
    view2131231081TextWatcher = null;
    view2131231081 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;

    this.target = null;
  }
}
