/*
 * Wires a fragment's layout views into its fields and sends clicks on four of them to the
 * fragment's onViewClicked. The constructor looks up each view under the given source view and
 * fails if a view is missing or has the wrong type. It keeps the four clickable views in private
 * fields so that unbind can detach their listeners. unbind may be called only once, and afterwards
 * the fragment's view fields are null.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class EditPublishMaterialFragment_ViewBinding<T extends EditPublishMaterialFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the listener on the time button; the next three fields do the
   * same for the class, material and remove buttons.
   */
  private View view2131230777;

  private View view2131230775;

  private View view2131230776;

  private View view2131231288;

  @UiThread
  public EditPublishMaterialFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string is used only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_select_time, "field 'btnSelectTime' and method 'onViewClicked'");
    target.btnSelectTime = Utils.castView(view, R.id.btn_select_time, "field 'btnSelectTime'", TextView.class);
    view2131230777 = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one doClick, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share this handler, so onViewClicked must tell them apart by the view
        // it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views that only display text use findRequiredViewAsType, which finds and casts in one step
    // because no listener is attached.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_class, "field 'btnSelectClass' and method 'onViewClicked'");
    target.btnSelectClass = Utils.castView(view, R.id.btn_select_class, "field 'btnSelectClass'", TextView.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClasses = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tvClasses'", TextView.class);
    target.tvMaterialTitle = Utils.findRequiredViewAsType(source, R.id.tv_material_title, "field 'tvMaterialTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_material, "field 'btnSelectMaterial' and method 'onViewClicked'");
    target.btnSelectMaterial = Utils.castView(view, R.id.btn_select_material, "field 'btnSelectMaterial'", TextView.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove_practice, "field 'tvRemovePractice' and method 'onViewClicked'");
    target.tvRemovePractice = Utils.castView(view, R.id.tv_remove_practice, "field 'tvRemovePractice'", TextView.class);
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSelectTime = null;
    target.tvDate = null;
    target.btnSelectClass = null;
    target.tvClasses = null;
    target.tvMaterialTitle = null;
    target.btnSelectMaterial = null;
    target.tvPractice = null;
    target.tvRemovePractice = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so these
    // views no longer keep it reachable.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;

    // Cleared last, so the check above fails on every later call.
    this.target = null;
  }
}
