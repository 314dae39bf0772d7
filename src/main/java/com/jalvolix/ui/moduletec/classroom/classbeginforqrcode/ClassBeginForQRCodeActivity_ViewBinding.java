/*
 * Connects the layout's sure and cancel views to onViewClicked and removes that link on unbind.
 * Both views are required: findRequiredView fails if either id is missing from source, and its
 * error names onViewClicked. Clicks go through DebouncingOnClickListener, which drops repeat
 * clicks that arrive before it re-enables, so a fast double tap on sure is handled once.
 */
package com.jalvolix.ui.moduletec.classroom.classbeginforqrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ClassBeginForQRCodeActivity_ViewBinding<T extends ClassBeginForQRCodeActivity> implements Unbinder {
  protected T target;

  private View tvSureView;

  private View tvCancelView;

  @UiThread
  public ClassBeginForQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners stops the views from holding a reference to the target.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
