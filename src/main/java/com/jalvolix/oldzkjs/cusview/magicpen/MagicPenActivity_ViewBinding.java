/*
 * Binds the five views of MagicPenActivity for ButterKnife: the constructor looks each one up by
 * id under source and stores it in the activity's field, and unbind clears them again.
 */
package com.jalvolix.oldzkjs.cusview.magicpen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class MagicPenActivity_ViewBinding<T extends MagicPenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MagicPenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.mPaletteView = Utils.findRequiredViewAsType(source, R.id.paletteView, "field 'mPaletteView'", PaletteView.class);
    target.mPenimageView = Utils.findRequiredViewAsType(source, R.id.magic_pen, "field 'mPenimageView'", ImageView.class);
    target.mEraserimageView = Utils.findRequiredViewAsType(source, R.id.magic_eraser, "field 'mEraserimageView'", ImageView.class);
    target.mRevokeimageView = Utils.findRequiredViewAsType(source, R.id.magic_revoke, "field 'mRevokeimageView'", ImageView.class);
    target.mBlackimageView = Utils.findRequiredViewAsType(source, R.id.magic_close, "field 'mBlackimageView'", ImageView.class);
  }

  /**
   * Can run once per binding: target is nulled at the end, so a second call hits the
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPaletteView = null;
    target.mPenimageView = null;
    target.mEraserimageView = null;
    target.mRevokeimageView = null;
    target.mBlackimageView = null;

    this.target = null;
  }
}
