/*
 * Binds StuVerifyFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.oldzkjs.cusview.UnlockNumView;
import com.jalvolix.oldzkjs.cusview.inputview.KeyboardView;

public class StuVerifyFragment_ViewBinding<T extends StuVerifyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StuVerifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or belongs to another view
    // type, and names the field in its message.
    target.mUnlockNumView = Utils.findRequiredViewAsType(source, R.id.stuverify_inputview, "field 'mUnlockNumView'", UnlockNumView.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.stuverify_keyboarview, "field 'mKeyboardView'", KeyboardView.class);
    target.mErrorMark = Utils.findRequiredViewAsType(source, R.id.stuverify_error_remark, "field 'mErrorMark'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, so callers must unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUnlockNumView = null;
    target.mKeyboardView = null;
    target.mErrorMark = null;

    // Clearing target marks this binding as used up for the check above.
    this.target = null;
  }
}
