/*
 * Binds JoinClassFragment's three text fields and four click targets to the views under a given
 * root. Each click target forwards to the fragment's onViewClicked through a debouncing listener.
 * The click views are kept so unbind can detach their listeners later. unbind nulls every bound
 * field and stored view, and a second call throws.
 */
package com.jalvolix.ui.modulestu.joinclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class JoinClassFragment_ViewBinding<T extends JoinClassFragment> implements Unbinder {
  protected T target;

  private View viewTvClassCode;

  private View viewTvName;

  private View viewTvCode;

  private View viewTvSure;

  @UiThread
  public JoinClassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is absent or the view has the wrong type, and the
    // quoted field name appears in the error.
    target.etClassCode = Utils.findRequiredViewAsType(source, R.id.et_class_code, "field 'etClassCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_code, "method 'onViewClicked'");
    viewTvClassCode = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before passing one on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onViewClicked'");
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call is caught here and throws
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etClassCode = null;
    target.etName = null;
    target.etCode = null;

    // Each listener is removed before its view reference is dropped, so the views stop pointing
    // back to the fragment.
    viewTvClassCode.setOnClickListener(null);
    viewTvClassCode = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;

    this.target = null;
  }
}
