/*
 * Connects StartClassFragment to its layout. It looks up the RecyclerView into the fragment's
 * field and wires the two buttons to clickActivityEvent and clickCourseEvent. The button views are
 * kept so unbind can detach their listeners. unbind works once; a second call throws because
 * target is cleared at the end of the first.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class StartClassFragment_ViewBinding<T extends StartClassFragment> implements Unbinder {
  protected T target;

  private View view2131689738;

  private View view2131689737;

  @UiThread
  public StartClassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout, naming the field or method
    // from the description string.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.startclass_maindata_recyc, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.startclass_activity, "method 'clickActivityEvent'");
    view2131689738 = view;
    // The debouncing listener ignores repeat taps that arrive before clicks are re-enabled, so a
    // quick double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActivityEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.startclass_course, "method 'clickCourseEvent'");
    view2131689737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCourseEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    // The listeners capture the fragment, so removing them stops the detached views from keeping
    // it reachable.
    view2131689738.setOnClickListener(null);
    view2131689738 = null;
    view2131689737.setOnClickListener(null);
    view2131689737 = null;

    this.target = null;
  }
}
