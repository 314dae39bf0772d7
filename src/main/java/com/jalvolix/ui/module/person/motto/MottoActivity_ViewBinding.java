/*
 * Connects MottoActivity's motto edit box and count label to views found under the given source
 * view, and sets both fields back to null when unbind runs.
 */
package com.jalvolix.ui.module.person.motto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class MottoActivity_ViewBinding<T extends MottoActivity> implements Unbinder {
  /**
   * Cleared to null by unbind, which then refuses any second call.
   */
  protected T target;

  @UiThread
  public MottoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout lacks the id or holds another view type
    // there.
    target.etMotto = Utils.findRequiredViewAsType(source, R.id.et_motto, "field 'etMotto'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMotto = null;
    target.tvCount = null;

    this.target = null;
  }
}
