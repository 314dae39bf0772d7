/*
 * Wires the fragment's three annotated view fields to views found in the inflated layout and
 * clears them again on unbind. The constructor requires each id to exist with the stated type, and
 * unbind may run only once per binding.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class AtdResourceFragment_ViewBinding<T extends AtdResourceFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AtdResourceFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the
        // field in its message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.attend_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.attend_recycler, "field 'mRecyclerView'",RecyclerView.class);
        target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.atten_noview, "field 'mNoDataView'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoDataView = null;

        // Dropping the target reference marks this binding as used.
        this.target = null;
    }
}
