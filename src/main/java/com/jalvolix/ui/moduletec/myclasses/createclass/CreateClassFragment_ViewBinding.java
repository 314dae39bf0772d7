/*
 * Connects CreateClassFragment's annotated fields to views under the given root and routes the
 * three button clicks to onViewClicked through debouncing listeners. The constructor looks up and
 * casts each required id, and it fails with the quoted field name when a view is missing or has
 * the wrong type. unbind nulls the fields, detaches the click listeners and drops the target, so
 * it can run only once.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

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

public class CreateClassFragment_ViewBinding<T extends CreateClassFragment> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so unbind can remove the click listeners set on them.
   */
  private View btnChangeLastSemesterDateView;

  private View btnChangeNextSemesterDateView;

  private View btnCreateView;

  @UiThread
  public CreateClassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'mEtClassName'", EditText.class);
    target.mSpinnerSubject = Utils.findRequiredViewAsType(source, R.id.spinner_subject, "field 'mSpinnerSubject'", AppCompatSpinner.class);
    // Looked up as a plain View first, because the same view serves both as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_change_last_semester_date, "field 'mBtnChangeLastSemesterDate' and method 'onViewClicked'");
    target.mBtnChangeLastSemesterDate = Utils.castView(view, R.id.btn_change_last_semester_date, "field 'mBtnChangeLastSemesterDate'", TextView.class);
    this.btnChangeLastSemesterDateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // dialogs or send two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLastSemester = Utils.findRequiredViewAsType(source, R.id.tv_last_semester, "field 'mTvLastSemester'", TextView.class);
    target.mTvNextSemester = Utils.findRequiredViewAsType(source, R.id.tv_next_semester, "field 'mTvNextSemester'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_next_semester_date, "field 'mBtnChangeNextSemesterDate' and method 'onViewClicked'");
    target.mBtnChangeNextSemesterDate = Utils.castView(view, R.id.btn_change_next_semester_date, "field 'mBtnChangeNextSemesterDate'", TextView.class);
    this.btnChangeNextSemesterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'mBtnCreate' and method 'onViewClicked'");
    target.mBtnCreate = Utils.castView(view, R.id.btn_create, "field 'mBtnCreate'", TextView.class);
    this.btnCreateView = view;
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
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtClassName = null;
    target.mSpinnerSubject = null;
    target.mBtnChangeLastSemesterDate = null;
    target.mTvLastSemester = null;
    target.mTvNextSemester = null;
    target.mBtnChangeNextSemesterDate = null;
    target.mBtnCreate = null;

    // Removing the listeners releases the references the anonymous listeners hold to the fragment.
    btnChangeLastSemesterDateView.setOnClickListener(null);
    btnChangeLastSemesterDateView = null;
    btnChangeNextSemesterDateView.setOnClickListener(null);
    btnChangeNextSemesterDateView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;

    this.target = null;
  }
}
