/*
 * Connects the activity's layout views to its fields and click handlers. The constructor looks up
 * four required views, casts each one to its field type, and attaches debouncing click listeners
 * that call the matching activity methods. Each view is also kept in a field so that unbind can
 * detach its listener. unbind nulls the activity fields and may be called only once.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class ShowResourcesActivity_ViewBinding<T extends ShowResourcesActivity> implements Unbinder {
  protected T target;

  private View view2131689667;

  private View view2131689666;

  private View view2131689713;

  private View view2131689714;

  @UiThread
  public ShowResourcesActivity_ViewBinding(final T target, View source) {
    // target is stored so that unbind can reach it, and so that a second unbind can be detected
    // because target is then null.
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'mTextViewresources' and method 'clikcPushBack'");
    target.mTextViewresources = Utils.castView(view, R.id.toolbar_subtitle, "field 'mTextViewresources'", TextView.class);
    view2131689667 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikcPushBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle_left, "field 'mTextViewpush' and method 'clickPushSource'");
    target.mTextViewpush = Utils.castView(view, R.id.toolbar_subtitle_left, "field 'mTextViewpush'", TextView.class);
    view2131689666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPushSource();
      }
    });
    // The arrow bindings follow the same pattern: the right arrow calls clicktoright and the left
    // arrow calls clicktoleft.
    view = Utils.findRequiredView(source, R.id.ac_reception_right, "field 'mImageViewtoright' and method 'clicktoright'");
    target.mImageViewtoright = Utils.castView(view, R.id.ac_reception_right, "field 'mImageViewtoright'", ImageView.class);
    view2131689713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktoright();
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_reception_left, "field 'mImageViewtoleft' and method 'clicktoleft'");
    target.mImageViewtoleft = Utils.castView(view, R.id.ac_reception_left, "field 'mImageViewtoleft'", ImageView.class);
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
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewresources = null;
    target.mTextViewpush = null;
    target.mImageViewtoright = null;
    target.mImageViewtoleft = null;

    // Detaches each listener before dropping the view reference, so the views no longer hold
    // listeners that reference the activity.
    view2131689667.setOnClickListener(null);
    view2131689667 = null;
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
    view2131689713.setOnClickListener(null);
    view2131689713 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;

    this.target = null;
  }
}
