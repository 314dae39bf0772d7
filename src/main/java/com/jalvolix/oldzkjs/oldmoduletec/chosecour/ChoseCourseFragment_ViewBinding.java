/*
 * Butter Knife binding that puts the fragment's course list RecyclerView into mRecyclerView from
 * the inflated view and clears it on unbind. findRequiredViewAsType throws when the id is missing
 * or is not a RecyclerView, and a second unbind throws because target is already null.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ChoseCourseFragment_ViewBinding<T extends ChoseCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChoseCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ic_chosecour_recyc, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
