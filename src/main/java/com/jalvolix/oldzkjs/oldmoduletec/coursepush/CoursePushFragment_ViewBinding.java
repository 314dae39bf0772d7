/*
 * Binds a CoursePushFragment's RecyclerView and ErrorLayout fields to views found under a given
 * root view, and clears them again in unbind. The constructor must run before the fragment uses
 * those fields. unbind works once: it sets the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.errorlayout.ErrorLayout;

public class CoursePushFragment_ViewBinding<T extends CoursePushFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CoursePushFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent from the
    // root view or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ac_pushcourse_cyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.main_error_view, "field 'mErrorLayout'", ErrorLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mErrorLayout = null;

    this.target = null;
  }
}
