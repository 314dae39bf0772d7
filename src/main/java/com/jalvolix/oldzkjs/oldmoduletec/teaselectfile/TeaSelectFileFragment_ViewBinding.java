/*
 * Binds the Butter Knife views of TeaSelectFileFragment and later releases them. The constructor
 * looks up each view by id in the fragment's root view and stores it in the matching fragment
 * field. unbind() sets those fields back to null so the fragment no longer holds the view tree.
 * The binder keeps its target until unbind() runs, and it can be unbound only once.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class TeaSelectFileFragment_ViewBinding<T extends TeaSelectFileFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread. findRequiredViewAsType throws if an id is missing from source or
   * the view has the wrong class, and the quoted field name appears in that error. Binding
   * therefore fails at once rather than leaving a null field behind.
   */
  @UiThread
  public TeaSelectFileFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ac_resourcefolderlist_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mFolderRecyclerView = Utils.findRequiredViewAsType(source, R.id.ac_resourceList_list, "field 'mFolderRecyclerView'", RecyclerView.class);
    target.mNoSubdataView = Utils.findRequiredViewAsType(source, R.id.ac_subresource_nodataview, "field 'mNoSubdataView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ac_resource_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSelectimage = Utils.findRequiredViewAsType(source, R.id.ac_resource_check, "field 'mSelectimage'", ImageView.class);
    target.mChoseRemarkView = Utils.findRequiredViewAsType(source, R.id.ac_resource_remark, "field 'mChoseRemarkView'", TextView.class);
    target.mNodataView = Utils.findRequiredViewAsType(source, R.id.ac_resource_nodataview, "field 'mNodataView'", TextView.class);
    target.mMainDataView = Utils.findRequiredViewAsType(source, R.id.ac_resource_main, "field 'mMainDataView'", LinearLayout.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.ac_resource_layout, "field 'mSelectAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mFolderRecyclerView = null;
    target.mNoSubdataView = null;
    target.mSwipeRefreshLayout = null;
    target.mSelectimage = null;
    target.mChoseRemarkView = null;
    target.mNodataView = null;
    target.mMainDataView = null;
    target.mSelectAll = null;

    // Clearing target marks the binding as released, which is what makes a repeated unbind()
    // throw.
    this.target = null;
  }
}
