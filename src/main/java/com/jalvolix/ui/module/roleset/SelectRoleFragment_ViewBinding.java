/*
 * Connects SelectRoleFragment's annotated fields and its onViewClicked handler to views inside the
 * given root. The constructor looks up each id, casts it and assigns the matching field. It also
 * gives seven views a debouncing click listener that forwards to onViewClicked. Each clickable
 * view is kept in its own field so that unbind can later detach its listener. unbind nulls the
 * fields, removes the listeners and drops the target, so any later call throws.
 */
package com.jalvolix.ui.module.roleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class SelectRoleFragment_ViewBinding<T extends SelectRoleFragment> implements Unbinder {
  /**
   * Held until unbind, which clears it; the listeners reach the fragment through the captured
   * constructor parameter.
   */
  protected T target;

  /**
   * This field and the six below each keep one clickable view, only so that unbind can remove its
   * listener.
   */
  private View view2131231098;

  private View view2131231096;

  private View view2131231240;

  private View view2131231298;

  private View view2131231316;

  private View view2131231261;

  private View view2131231299;

  @UiThread
  public SelectRoleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup fails if the id is missing, with this description string naming the field and method
    // for the error.
    view = Utils.findRequiredView(source, R.id.roleset_teacher_icon, "field 'mTeacherIcon' and method 'onViewClicked'");
    target.mTeacherIcon = Utils.castView(view, R.id.roleset_teacher_icon, "field 'mTeacherIcon'", TextView.class);
    view2131231098 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, then forwards the clicked
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roleset_student_icon, "field 'mStudentIcon' and method 'onViewClicked'");
    target.mStudentIcon = Utils.castView(view, R.id.roleset_student_icon, "field 'mStudentIcon'", TextView.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept for unbinding.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.spinnerSubject = Utils.findRequiredViewAsType(source, R.id.spinner_subject, "field 'spinnerSubject'", AppCompatSpinner.class);
    target.etStudentNum = Utils.findRequiredViewAsType(source, R.id.et_student_num, "field 'etStudentNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_into, "field 'tvInto' and method 'onViewClicked'");
    target.tvInto = Utils.castView(view, R.id.tv_into, "field 'tvInto'", TextView.class);
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student_num_title, "field 'tvStudentNumTitle' and method 'onViewClicked'");
    target.tvStudentNumTitle = Utils.castView(view, R.id.tv_student_num_title, "field 'tvStudentNumTitle'", TextView.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvNameTitle' and method 'onViewClicked'");
    target.tvNameTitle = Utils.castView(view, R.id.tv_name, "field 'tvNameTitle'", TextView.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a click binding but no field in the fragment, so only the listener field keeps
    // it.
    view = Utils.findRequiredView(source, R.id.tv_school_title, "method 'onViewClicked'");
    view2131231299 = view;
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
    // A null target means unbind already ran, so repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's view fields so it no longer holds references to the views.
    target.mTeacherIcon = null;
    target.mStudentIcon = null;
    target.etName = null;
    target.spinnerSubject = null;
    target.etStudentNum = null;
    target.tvInto = null;
    target.tvSubjectTitle = null;
    target.tvSchool = null;
    target.tvStudentNumTitle = null;
    target.tvNameTitle = null;

    // Listeners are removed before the view fields are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;

    this.target = null;
  }
}
