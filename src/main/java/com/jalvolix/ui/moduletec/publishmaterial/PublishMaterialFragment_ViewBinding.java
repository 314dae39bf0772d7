/*
 * Butter Knife binding for PublishMaterialFragment. The constructor fills five of the fragment's
 * view fields from source and attaches a click listener to three buttons, each passing the clicked
 * view to the fragment's onViewClicked. The binding keeps its own references to the buttons so
 * that unbind can detach their listeners before it clears everything. unbind may run only once.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class PublishMaterialFragment_ViewBinding<T extends PublishMaterialFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, because the fragment holds no field for this
   * button.
   */
  private View viewBtnSelectTime;

  private View viewBtnSelectClass;

  private View viewBtnSelectMaterial;

  @UiThread
  public PublishMaterialFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llRecentlyClass = Utils.findRequiredViewAsType(source, R.id.ll_recently_class, "field 'llRecentlyClass'", LinearLayout.class);
    target.tvClasses = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tvClasses'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMaterialTitle = Utils.findRequiredViewAsType(source, R.id.tv_material_title, "field 'tvMaterialTitle'", TextView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    // Each button is required: findRequiredView throws if the id is missing from source, and the
    // message names the method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_select_time, "method 'onViewClicked'");
    viewBtnSelectTime = view;
    // All three buttons share onViewClicked, which has to tell them apart by the view passed in.
    // The debouncing listener ignores clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_class, "method 'onViewClicked'");
    viewBtnSelectClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_material, "method 'onViewClicked'");
    viewBtnSelectMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRecentlyClass = null;
    target.tvClasses = null;
    target.tvDate = null;
    target.tvMaterialTitle = null;
    target.tvPractice = null;

    // Listeners are removed before the references are dropped. Otherwise the buttons would keep
    // the anonymous listeners, and through them the fragment, reachable.
    viewBtnSelectTime.setOnClickListener(null);
    viewBtnSelectTime = null;
    viewBtnSelectClass.setOnClickListener(null);
    viewBtnSelectClass = null;
    viewBtnSelectMaterial.setOnClickListener(null);
    viewBtnSelectMaterial = null;

    // Once target is null, a second unbind throws at the check above.
    this.target = null;
  }
}
