/*
 * Connects ClassScheduleFragment's mTvEdit and mErrorLayout to views in its root layout and sends
 * taps on tv_edit to onViewClicked. unbind undoes all of this and works only once.
 */
package com.jalvolix.ui.module.classschedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.errorlayout.ErrorLayout;

public class ClassScheduleFragment_ViewBinding<T extends ClassScheduleFragment> implements Unbinder {
  protected T target;

  private View tvEditView;

  @UiThread
  public ClassScheduleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if tv_edit is missing from source, so the layout must contain that view as a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.main_error_view, "field 'mErrorLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEdit = null;
    target.mErrorLayout = null;

    // The anonymous listener captured target, so it is removed here along with the field
    // references.
    tvEditView.setOnClickListener(null);
    tvEditView = null;

    this.target = null;
  }
}
