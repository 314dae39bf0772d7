/*
 * Fills the fragment's five bound view fields from the inflated root and clears them again on
 * unbind, which the fragment calls from onDestroyView.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ClassRoomActiveP2PFragment_ViewBinding<T extends ClassRoomActiveP2PFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ClassRoomActiveP2PFragment_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, so a layout mismatch fails at bind time.
        target.llAtt = Utils.findRequiredViewAsType(source, R.id.ll_att, "field 'llAtt'", LinearLayout.class);
        target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Target is nulled at the end, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Code that runs on the fragment after unbind sees these views as null.
        target.llAtt = null;
        target.llRole = null;
        target.tvRole = null;
        target.llTopic = null;
        target.scrollView = null;

        this.target = null;
    }
}
