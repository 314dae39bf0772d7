/*
 * Binds eleven views from the fragment's layout into fields of the target fragment and wires six
 * of them to click handlers on that fragment, then undoes both in unbind. The constructor looks up
 * each id under source, assigns the view to the matching field and, for each clickable view, keeps
 * the view in a private field so unbind can detach its listener later. Clicks arrive through
 * DebouncingOnClickListener, which suppresses rapid repeated clicks before calling the fragment's
 * method. The binding is created on the UI thread, and unbind may run only once.
 */
package com.jalvolix.ui.module.roleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class RoleSetFragment_ViewBinding<T extends RoleSetFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, and a null here is what
   * marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the clickable view so unbind can remove its listener; each of the six such fields pairs
   * with one setOnClickListener call in the constructor.
   */
  private View view2131689927;

  private View view2131689928;

  private View view2131689932;

  private View view2131689933;

  private View view2131689937;

  private View view2131689938;

  @UiThread
  public RoleSetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error; castView then fails unless the view is a TextView.
    view = Utils.findRequiredView(source, R.id.roleset_teacher_icon, "field 'mTeacherIcon' and method 'clickTeacherRole'");
    target.mTeacherIcon = Utils.castView(view, R.id.roleset_teacher_icon, "field 'mTeacherIcon'", TextView.class);
    view2131689927 = view;
    // The listener reaches the fragment through the final target parameter, so each click calls
    // the bound method on that same fragment instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTeacherRole();
      }
    });
    view = Utils.findRequiredView(source, R.id.roleset_student_icon, "field 'mStudentIcon' and method 'clickStudentRole'");
    target.mStudentIcon = Utils.castView(view, R.id.roleset_student_icon, "field 'mStudentIcon'", TextView.class);
    view2131689928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStudentRole();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and type check
    // in one step, so no private field is kept for them.
    target.mTeacherLayout = Utils.findRequiredViewAsType(source, R.id.roleset_teacher_view, "field 'mTeacherLayout'", LinearLayout.class);
    target.mTeaNameView = Utils.findRequiredViewAsType(source, R.id.roleset_nameview, "field 'mTeaNameView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.roleset_dutyview, "field 'mTeaDutyView' and method 'showDutyEvent'");
    target.mTeaDutyView = Utils.castView(view, R.id.roleset_dutyview, "field 'mTeaDutyView'", TextView.class);
    view2131689932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDutyEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.roleset_campusview, "field 'mCampusView' and method 'showCampusEvent'");
    target.mCampusView = Utils.castView(view, R.id.roleset_campusview, "field 'mCampusView'", TextView.class);
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCampusEvent();
      }
    });
    target.mStudentLayout = Utils.findRequiredViewAsType(source, R.id.roleset_student_view, "field 'mStudentLayout'", LinearLayout.class);
    target.mStuNameView = Utils.findRequiredViewAsType(source, R.id.roleset_stuname_view, "field 'mStuNameView'", EditText.class);
    target.mStuCodeView = Utils.findRequiredViewAsType(source, R.id.roleset_codeview, "field 'mStuCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.roleset_exitapp_view, "field 'mExitAppView' and method 'cilckExitAPP'");
    target.mExitAppView = Utils.castView(view, R.id.roleset_exitapp_view, "field 'mExitAppView'", TextView.class);
    view2131689937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilckExitAPP();
      }
    });
    view = Utils.findRequiredView(source, R.id.roleset_surerole_view, "field 'mRoleSetView' and method 'cilckSrueRole'");
    target.mRoleSetView = Utils.castView(view, R.id.roleset_surerole_view, "field 'mRoleSetView'", TextView.class);
    view2131689938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilckSrueRole();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the fragment from holding views after its view hierarchy is
    // gone.
    target.mTeacherIcon = null;
    target.mStudentIcon = null;
    target.mTeacherLayout = null;
    target.mTeaNameView = null;
    target.mTeaDutyView = null;
    target.mCampusView = null;
    target.mStudentLayout = null;
    target.mStuNameView = null;
    target.mStuCodeView = null;
    target.mExitAppView = null;
    target.mRoleSetView = null;

    // Removing each listener drops the anonymous listener's reference to target, then the stored
    // view itself is released.
    view2131689927.setOnClickListener(null);
    view2131689927 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131689932.setOnClickListener(null);
    view2131689932 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131689937.setOnClickListener(null);
    view2131689937 = null;
    view2131689938.setOnClickListener(null);
    view2131689938 = null;

    // Cleared last, so that a later unbind call hits the check above.
    this.target = null;
  }
}
