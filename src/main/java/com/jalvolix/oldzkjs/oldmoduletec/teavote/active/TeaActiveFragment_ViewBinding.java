/*
 * Binds TeaActiveFragment's mTopicLayout to the start_topic_layout LinearLayout found in the
 * source view. unbind clears that field and then forgets the target.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class TeaActiveFragment_ViewBinding<T extends TeaActiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeaActiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.start_topic_layout, "field 'mTopicLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopicLayout = null;

    this.target = null;
  }
}
