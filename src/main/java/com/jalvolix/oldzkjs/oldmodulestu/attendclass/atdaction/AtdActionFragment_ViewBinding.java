/*
 * Binds and unbinds the three views of the actions fragment by resource id. The constructor looks
 * up each required view in the inflated root and casts it to its field's type. unbind nulls those
 * fields and can run only once per binding.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class AtdActionFragment_ViewBinding<T extends AtdActionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AtdActionFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the message names the field.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.attend_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.attend_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.atten_noview, "field 'mNoDataView'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoDataView = null;
        this.target = null;
    }
}
