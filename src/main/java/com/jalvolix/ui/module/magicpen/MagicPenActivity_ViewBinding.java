/*
 * Binds MagicPenActivity's five view fields to their views in the layout by id, and clears them
 * again on unbind. The constructor fills every field at once and fails if a view is missing or has
 * the wrong type. unbind may be called only once.
 */
package com.jalvolix.ui.module.magicpen;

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

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in its message.
    target.mPaletteView = Utils.findRequiredViewAsType(source, R.id.paletteView, "field 'mPaletteView'", PaletteView.class);
    target.mPenimageView = Utils.findRequiredViewAsType(source, R.id.magic_pen, "field 'mPenimageView'", ImageView.class);
    target.mEraserimageView = Utils.findRequiredViewAsType(source, R.id.magic_eraser, "field 'mEraserimageView'", ImageView.class);
    target.mRevokeimageView = Utils.findRequiredViewAsType(source, R.id.magic_revoke, "field 'mRevokeimageView'", ImageView.class);
    target.mBlackimageView = Utils.findRequiredViewAsType(source, R.id.magic_close, "field 'mBlackimageView'", ImageView.class);
  }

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

    // Clearing target last is what makes a second unbind throw at the check above.
    this.target = null;
  }
}
