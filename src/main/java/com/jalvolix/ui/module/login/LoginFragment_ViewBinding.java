/*
 * Binds LoginFragment's phone, password and button fields to views in the given layout and wires
 * two callbacks: password text changes go to passwordAddText, and taps on the forgot-password view
 * go to clickForgetPassword. It keeps the watcher and both views so unbind can detach exactly
 * those listeners. unbind may be called only once.
 */
package com.jalvolix.ui.module.login;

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

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View viewLoginPassword;

  private TextWatcher viewLoginPasswordTextWatcher;

  private View viewLoginForgetPassword;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mPhoneView'", EditText.class);
    // The password view is looked up once and serves both as the field and as the watcher host;
    // the message names both uses so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.login_password, "field 'mPassWordView' and method 'passwordAddText'");
    target.mPassWordView = Utils.castView(view, R.id.login_password, "field 'mPassWordView'", EditText.class);
    viewLoginPassword = view;
    // Only onTextChanged forwards anything, and it passes the full current text, so
    // passwordAddText sees "ab" after b is typed into "a".
    viewLoginPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passwordAddText(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewLoginPasswordTextWatcher);
    target.mCusButtonView = Utils.findRequiredViewAsType(source, R.id.login_finish, "field 'mCusButtonView'", CusButtonView.class);
    view = Utils.findRequiredView(source, R.id.login_forget_password, "method 'clickForgetPassword'");
    viewLoginForgetPassword = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap opens PassWordActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's view fields first, then detaches both listeners so the views no longer
    // hold the fragment.
    target.mPhoneView = null;
    target.mPassWordView = null;
    target.mCusButtonView = null;

    ((TextView) viewLoginPassword).removeTextChangedListener(viewLoginPasswordTextWatcher);
    // removeTextChangedListener needs the same instance that was added, which is why the watcher
    // was kept in a field until here.
    viewLoginPasswordTextWatcher = null;
    viewLoginPassword = null;
    viewLoginForgetPassword.setOnClickListener(null);
    viewLoginForgetPassword = null;

    this.target = null;
  }
}
