/*
 * Binds the fragment's mErrorLayout field to the view with id main_error_view, failing at
 * construction if that view is missing or is not an ErrorLayout. unbind clears the field and the
 * target; calling it a second time throws IllegalStateException.
 */
package com.jalvolix.ui.modulestu.assignment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.errorlayout.ErrorLayout;

public class AssignmentFragment_ViewBinding<T extends AssignmentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AssignmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.main_error_view, "field 'mErrorLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mErrorLayout = null;

    this.target = null;
  }
}
