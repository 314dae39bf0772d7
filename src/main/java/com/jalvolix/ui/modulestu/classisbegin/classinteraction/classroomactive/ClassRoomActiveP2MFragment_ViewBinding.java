/*
 * Binds the fragment's five layout views into its fields and clears them again. The constructor
 * looks up each id in the source view, and findRequiredViewAsType throws if a view is missing or
 * has the wrong type. unbind nulls every field and the target, so the fragment must not touch
 * these views afterwards, and a second call throws IllegalStateException.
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

public class ClassRoomActiveP2MFragment_ViewBinding<T extends ClassRoomActiveP2MFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ClassRoomActiveP2MFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each description string names the field in the error raised when its view cannot be
        // bound.
        target.llAtt = Utils.findRequiredViewAsType(source, R.id.ll_att, "field 'llAtt'", LinearLayout.class);
        target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llAtt = null;
        target.llTopic = null;
        target.tvRole = null;
        target.llRole = null;
        target.scrollView = null;

        this.target = null;
    }
}
