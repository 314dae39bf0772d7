/*
 * Finds each of the fragment's bound views by id in the inflated root and stores it in the
 * matching field, then attaches a click listener to the menu header that calls setClickEvent. The
 * fragment keeps this object as its Unbinder and calls unbind in onDestroyView, which clears those
 * fields and removes the listener. findRequiredViewAsType and findRequiredView throw if an id is
 * missing or has the wrong type, and the message names the field or method.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.errorlayout.ErrorLayout;
import com.jalvolix.oldzkjs.cusview.DropDownMenu;

public class ResourceFragment_ViewBinding<T extends ResourceFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the header view so unbind can remove the listener set on it.
   */
  private View view2131689968;

  @UiThread
  public ResourceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.course_nodata_view, "field 'mNoDataView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fm_tearesource_swipeview, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fm_tearesource_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.main_error_view, "field 'mErrorLayout'", ErrorLayout.class);
    target.mMainDataView = Utils.findRequiredViewAsType(source, R.id.fm_tearesource_mainview, "field 'mMainDataView'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.fm_resource_title, "field 'mTitleView'", TextView.class);
    target.mFolderDataView = Utils.findRequiredViewAsType(source, R.id.fm_tearesource_subfolder, "field 'mFolderDataView'", LinearLayout.class);
    target.mFolderScorllView = Utils.findRequiredViewAsType(source, R.id.fm_tearesource_scorllview, "field 'mFolderScorllView'", NestedScrollView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.fm_resource_menu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.fm_resource_menuview, "method 'setClickEvent'");
    view2131689968 = view;
    // The debouncing listener filters rapid repeated taps before it calls setClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNoDataView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mErrorLayout = null;
    target.mMainDataView = null;
    target.mTitleView = null;
    target.mFolderDataView = null;
    target.mFolderScorllView = null;
    target.mDropDownMenu = null;

    // Removing the listener stops the header view from keeping the fragment reachable through this
    // anonymous class.
    view2131689968.setOnClickListener(null);
    view2131689968 = null;

    this.target = null;
  }
}
