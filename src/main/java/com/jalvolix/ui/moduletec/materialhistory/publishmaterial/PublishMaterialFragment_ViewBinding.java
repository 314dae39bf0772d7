/*
 * Binds the fragment's four TextViews and three buttons from its root view. All three buttons are
 * routed to onViewClicked, which switches on the clicked view's id. The constructor does the
 * lookups and sets the listeners. unbind reverses both and must be called exactly once.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class PublishMaterialFragment_ViewBinding<T extends PublishMaterialFragment> implements Unbinder {
  protected T target;

  private View view2131230777;

  private View view2131230775;

  private View view2131230776;

  @UiThread
  public PublishMaterialFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without one of these ids makes binding fail with the
    // quoted field or method name.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvClasses = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tvClasses'", TextView.class);
    target.tvMaterialTitle = Utils.findRequiredViewAsType(source, R.id.tv_material_title, "field 'tvMaterialTitle'", TextView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_time, "method 'onViewClicked'");
    view2131230777 = view;
    // Each listener is a DebouncingOnClickListener that forwards the click to onViewClicked. The
    // three fields keep the buttons so unbind can detach them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_class, "method 'onViewClicked'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_material, "method 'onViewClicked'");
    view2131230776 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvClasses = null;
    target.tvMaterialTitle = null;
    target.tvPractice = null;

    // Removing the listeners drops the buttons' references to the fragment. Nulling the fields
    // releases the views.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;

    this.target = null;
  }
}
