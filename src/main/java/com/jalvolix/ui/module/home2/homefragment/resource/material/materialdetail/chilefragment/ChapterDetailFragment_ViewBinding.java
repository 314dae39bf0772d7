/*
 * Connects ChapterDetailFragment to its layout by assigning the answer column, scroll view and
 * loading image found by their ids in the source view to the fragment's fields. Each of the three
 * views must exist with the right type. unbind later clears those fields and the target.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.chilefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.CusScrollView;

public class ChapterDetailFragment_ViewBinding<T extends ChapterDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChapterDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CusScrollView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind throws because the target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAnswer = null;
    target.scrollView = null;
    target.mIvLoading = null;

    this.target = null;
  }
}
