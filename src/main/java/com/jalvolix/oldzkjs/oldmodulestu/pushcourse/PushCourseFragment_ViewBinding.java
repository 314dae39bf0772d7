/*
 * ButterKnife binding that fills the fragment's title and topic layout fields from the inflated
 * view, and clears them again on unbind.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class PushCourseFragment_ViewBinding<T extends PushCourseFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PushCourseFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or has a different type, and names the
        // field in the message.
        target.mPushView = Utils.findRequiredViewAsType(source, R.id.push_flag_title, "field 'mPushView'", TextView.class);
        target.mPushTopicLayou = Utils.findRequiredViewAsType(source, R.id.push_topic_layout, "field 'mPushTopicLayou'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target reference is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPushView = null;
        target.mPushTopicLayou = null;

        this.target = null;
    }
}
