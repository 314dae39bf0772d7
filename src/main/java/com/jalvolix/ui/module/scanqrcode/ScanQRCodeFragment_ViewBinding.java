/*
 * Finds the scanner view in the inflated root and assigns it to the fragment field, and unbind
 * drops both references; a second unbind throws IllegalStateException because target is already
 * null.
 */
package com.jalvolix.ui.module.scanqrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jalvolix.R;

public class ScanQRCodeFragment_ViewBinding<T extends ScanQRCodeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScanQRCodeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks the zxing_view id or if that view is not a ZXingView.
    target.zxingView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'zxingView'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxingView = null;

    this.target = null;
  }
}
