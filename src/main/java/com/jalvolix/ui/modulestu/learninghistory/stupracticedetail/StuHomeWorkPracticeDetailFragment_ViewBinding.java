/*
 * Binds the fragment's chapter RecyclerView and pager to their layout views and nulls both fields
 * when unbound.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.EnableScrollViewPage;

public class StuHomeWorkPracticeDetailFragment_ViewBinding<T extends StuHomeWorkPracticeDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StuHomeWorkPracticeDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the view is missing or has a different
    // type.
    target.recyclerViewChapter = Utils.findRequiredViewAsType(source, R.id.recycler_view_chapter, "field 'recyclerViewChapter'", RecyclerView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", EnableScrollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is refused, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewChapter = null;
    target.viewPage = null;

    this.target = null;
  }
}
