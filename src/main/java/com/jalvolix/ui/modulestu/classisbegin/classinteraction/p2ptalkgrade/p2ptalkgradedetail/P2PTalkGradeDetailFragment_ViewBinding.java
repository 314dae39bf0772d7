/*
 * Binds the single llParent LinearLayout of P2PTalkGradeDetailFragment from its layout and nulls
 * it on unbind. A second unbind throws.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class P2PTalkGradeDetailFragment_ViewBinding<T extends P2PTalkGradeDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public P2PTalkGradeDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the field name if the id is missing or the view is not a LinearLayout.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llParent = null;

    this.target = null;
  }
}
