/*
 * Wires PassWordFragment's views and listeners from its root view. It looks up each required id,
 * casts it to the field's type, and attaches a text watcher to the phone field, a focus listener
 * to the code field and a debounced click listener to the timer text. It keeps each view that has
 * a listener so unbind can detach that listener and clear every field. unbind can run only once.
 */
package com.jalvolix.ui.module.password;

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

public class PassWordFragment_ViewBinding<T extends PassWordFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the phone EditText, kept together with its watcher so that exact watcher instance can be
   * removed later.
   */
  private View view2131231055;

  private TextWatcher view2131231055TextWatcher;

  private View view2131231056;

  private View view2131231053;

  @UiThread
  public PassWordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.password_phone, "field 'mPhoneView' and method 'phoneAddText'");
    target.mPhoneView = Utils.castView(view, R.id.password_phone, "field 'mPhoneView'", EditText.class);
    view2131231055 = view;
    // Only onTextChanged forwards anything; it fires on every edit and passes the whole current
    // text.
    view2131231055TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131231055TextWatcher);
    view = Utils.findRequiredView(source, R.id.password_verify, "field 'mVerifyView' and method 'editFocusChang'");
    target.mVerifyView = Utils.castView(view, R.id.password_verify, "field 'mVerifyView'", EditText.class);
    view2131231056 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Forwards both focus gain and loss; the fragment decides which one to act on.
        target.editFocusChang(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_get_verify, "field 'mVerifyText' and method 'cliceTimer'");
    target.mVerifyText = Utils.castView(view, R.id.password_get_verify, "field 'mVerifyText'", TimerTextView.class);
    view2131231053 = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being handled, so rapid taps do not send several code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cliceTimer();
      }
    });
    // No listener is bound for the next button here; the fragment attaches its own in initView.
    target.mCusButtonView = Utils.findRequiredViewAsType(source, R.id.password_nexticon, "field 'mCusButtonView'", CusButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first, then listeners are removed from the kept views, so those views no
    // longer hold references back to the fragment.
    target.mPhoneView = null;
    target.mVerifyView = null;
    target.mVerifyText = null;
    target.mCusButtonView = null;

    ((TextView) view2131231055).removeTextChangedListener(view2131231055TextWatcher);
    view2131231055TextWatcher = null;
    view2131231055 = null;
    view2131231056.setOnFocusChangeListener(null);
    view2131231056 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;

    this.target = null;
  }
}
