/*
 * Assigns the activity's three bound views by id, and clears them on unbind.
 * findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.writing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class WritingActivity_ViewBinding<T extends WritingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WritingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.etWrite = Utils.findRequiredViewAsType(source, R.id.et_write, "field 'etWrite'", EditText.class);
    target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvWrite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMax = null;
    target.etWrite = null;
    target.tvWrite = null;

    this.target = null;
  }
}
