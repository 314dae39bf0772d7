/*
 * Connects the two arrow ImageViews in the activity's layout to its fields and click methods, and
 * unbind undoes that. For each id, the constructor finds the view, failing if it is absent or is
 * not an ImageView. It keeps the view so its listener can be cleared later, and installs a
 * listener that calls the matching handler.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ReceptionSourceActivity_ViewBinding<T extends ReceptionSourceActivity> implements Unbinder {
  protected T target;

  private View view2131689713;

  private View view2131689714;

  @UiThread
  public ReceptionSourceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_reception_right, "field 'mImageRight' and method 'clicktoright'");
    target.mImageRight = Utils.castView(view, R.id.ac_reception_right, "field 'mImageRight'", ImageView.class);
    view2131689713 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap steps only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktoright();
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_reception_left, "field 'mImageLeft' and method 'clicktoleft'");
    target.mImageLeft = Utils.castView(view, R.id.ac_reception_left, "field 'mImageLeft'", ImageView.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktoleft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageRight = null;
    target.mImageLeft = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131689713.setOnClickListener(null);
    view2131689713 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;

    this.target = null;
  }
}
