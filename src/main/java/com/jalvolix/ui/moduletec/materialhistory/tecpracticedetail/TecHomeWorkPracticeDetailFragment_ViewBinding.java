/*
 * Connects the fragment's two view fields to views in the inflated layout and clears them again.
 * The constructor looks up recycler_view_chapter and view_page in source and fails if either is
 * missing or has the wrong type. unbind nulls both fields and then target, so a second unbind
 * throws IllegalStateException.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.EnableScrollViewPage;

public class TecHomeWorkPracticeDetailFragment_ViewBinding<T extends TecHomeWorkPracticeDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TecHomeWorkPracticeDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewChapter = Utils.findRequiredViewAsType(source, R.id.recycler_view_chapter, "field 'recyclerViewChapter'", RecyclerView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", EnableScrollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewChapter = null;
    target.viewPage = null;

    this.target = null;
  }
}
