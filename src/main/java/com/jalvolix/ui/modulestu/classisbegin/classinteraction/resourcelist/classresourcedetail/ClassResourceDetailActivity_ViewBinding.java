/*
 * Looks up the LinearLayout with id ll_material under the source view and stores it in the
 * activity's llMaterial field. unbind clears that field and the held target, and calling unbind a
 * second time throws IllegalStateException.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist.classresourcedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ClassResourceDetailActivity_ViewBinding<T extends ClassResourceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassResourceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails at bind time if ll_material is absent or is not a LinearLayout.
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMaterial = null;

    this.target = null;
  }
}
