/*
 * Binds the views of a class-creation layout into fields of a CreateClassFragment, and sends
 * clicks on six of those views to the fragment's single onViewClicked handler. The constructor
 * finds each view under the given source view and stores it, cast, in the target's field. It also
 * keeps a private reference to every view that got a click listener. unbind undoes this work in
 * three steps: it nulls the target's fields, detaches each stored listener, and finally drops the
 * target, so a binding can be cleared only once.
 */
package com.jalvolix.ui.moduletec.createclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class CreateClassFragment_ViewBinding<T extends CreateClassFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each view field like this one holds a view that received a click listener; it is kept only so
   * unbind can detach that listener later.
   */
  private View view2131230771;

  private View view2131230772;

  private View view2131231228;

  private View view2131231320;

  private View view2131230774;

  private View view2131230773;

  @UiThread
  public CreateClassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'mEtClassName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change_last_semester_date, "field 'mBtnChangeLastSemesterDate' and method 'onViewClicked'");
    target.mBtnChangeLastSemesterDate = Utils.castView(view, R.id.btn_change_last_semester_date, "field 'mBtnChangeLastSemesterDate'", TextView.class);
    view2131230771 = view;
    // All six listeners forward the clicked view to the same onViewClicked, so the fragment must
    // tell the buttons apart by the view it receives.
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
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_class, "field 'mBtnFinishClass' and method 'onViewClicked'");
    target.mBtnFinishClass = Utils.castView(view, R.id.tv_finish_class, "field 'mBtnFinishClass'", TextView.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mBtnEditSure' and method 'onViewClicked'");
    target.mBtnEditSure = Utils.castView(view, R.id.tv_sure, "field 'mBtnEditSure'", TextView.class);
    view2131231320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'mBtnCreate' and method 'onViewClicked'");
    target.mBtnCreate = Utils.castView(view, R.id.btn_create, "field 'mBtnCreate'", TextView.class);
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    // This view is looked up only for its click listener; the target has no field for it, so
    // unbind has nothing to null for it there.
    view = Utils.findRequiredView(source, R.id.btn_change_subject, "method 'onViewClicked'");
    view2131230773 = view;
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
    // A second call finds target already null and throws here, before it can touch the view fields
    // that the first call cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtClassName = null;
    target.mBtnChangeLastSemesterDate = null;
    target.mTvLastSemester = null;
    target.mTvNextSemester = null;
    target.mBtnChangeNextSemesterDate = null;
    target.mBtnFinishClass = null;
    target.mBtnEditSure = null;
    target.mBtnCreate = null;
    target.mTvSubject = null;

    // Removing each listener drops the anonymous listener's reference to the target, so a view
    // that outlives the binding no longer reaches the fragment.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;

    // Cleared last, so the null check at the top marks this binding as used only once all the
    // fields and listeners are released.
    this.target = null;
  }
}
