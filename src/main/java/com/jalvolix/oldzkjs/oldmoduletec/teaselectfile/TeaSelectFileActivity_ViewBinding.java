/*
 * Connects the views of a TeaSelectFileActivity layout to the activity's fields and sends clicks
 * on the left subtitle to clicksure. The constructor looks up each required view by id in the
 * given source and fails if one is missing or has the wrong type. unbind clears those fields and
 * the listener again. The binder holds the target until unbind, which may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class TeaSelectFileActivity_ViewBinding<T extends TeaSelectFileActivity> implements Unbinder {
    protected T target;
    private View subtitleLeftView;

    @UiThread
    public TeaSelectFileActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mTextView1'", TextView.class);
        // The subtitle-left view is looked up once and serves as a field, as the click source and
        // as subtitleLeftView, so unbind can later remove its listener.
        View view = Utils.findRequiredView(source, R.id.toolbar_subtitle_left, "field 'mTextView' and method 'clicksure'");
        target.mTextView = Utils.castView(view, R.id.toolbar_subtitle_left, "field 'mTextView'", TextView.class);
        subtitleLeftView = view;
        // DebouncingOnClickListener ignores taps that follow too quickly after one already being
        // handled, so a rapid double tap calls clicksure once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicksure();
            }
        });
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
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTextView1 = null;
        target.mTextView = null;
        target.mRecyclerView = null;
        target.mFolderRecyclerView = null;
        target.mNoSubdataView = null;
        target.mSwipeRefreshLayout = null;
        target.mSelectimage = null;
        target.mChoseRemarkView = null;
        target.mNodataView = null;
        target.mMainDataView = null;
        target.mSelectAll = null;

        // Removing the listener drops the anonymous class's hold on target, so the view no longer
        // keeps the activity reachable.
        subtitleLeftView.setOnClickListener(null);
        subtitleLeftView = null;

        this.target = null;
    }
}
