/*
 * Binds the fragment's avatar and name fields, and its three clickable views, to the matching
 * click handlers. Construction fails if any required id is missing or the avatar view is not a
 * RoundImageView. The avatar view serves as both a field and a click target. unbind reverses
 * everything: it nulls the fragment's fields, removes every listener and clears the target, so it
 * can run only once.
 */
package com.jalvolix.ui.module.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.RoundImageView;

public class MyInfoFragment_ViewBinding<T extends MyInfoFragment> implements Unbinder {
  protected T target;

  private View iconView;

  private View resourcesView;

  private View offlineView;

  @UiThread
  public MyInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fm_myinfo_icon, "field 'mRoundImageView' and method 'cilckIcon'");
    // castView throws if the view found for this id is not a RoundImageView, with a message naming
    // the field.
    target.mRoundImageView = Utils.castView(view, R.id.fm_myinfo_icon, "field 'mRoundImageView'", RoundImageView.class);
    iconView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cilckIcon();
        }
      });
    // Finds the view and checks its type in one call; the name view has no click handler.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.fm_myinfo_name, "field 'mNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fm_myinfo_resources, "method 'cilckResoures'");
    resourcesView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cilckResoures();
        }
      });
    view = Utils.findRequiredView(source, R.id.fm_myinfo_offline, "method 'cilckOffline'");
    offlineView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cilckOffline();
        }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target once into a local lets the null check and the field clearing use the same
    // reference before this.target is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields stops it from holding views after its view hierarchy is torn
    // down.
    target.mRoundImageView = null;
    target.mNameView = null;

    iconView.setOnClickListener(null);
    iconView = null;
    resourcesView.setOnClickListener(null);
    resourcesView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;

    this.target = null;
  }
}
