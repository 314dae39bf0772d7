/*
 * Butter Knife binding that puts the fragment's content LinearLayout into mTopicLayout and clears
 * it on unbind. findRequiredViewAsType throws when the id is missing or is not a LinearLayout, and
 * a second unbind throws.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ResContentFragment_ViewBinding<T extends ResContentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResContentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.ac_source_contentview, "field 'mTopicLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopicLayout = null;

    this.target = null;
  }
}
