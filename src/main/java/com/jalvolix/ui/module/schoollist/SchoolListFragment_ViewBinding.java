/*
 * Binds the fragment's view fields by id from the root view and routes clicks on the search button
 * to onViewClicked; unbind reverses every assignment. Each lookup is required, so a layout that
 * lacks any of these ids fails in the constructor with a message naming the field.
 */
package com.jalvolix.ui.module.schoollist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.IndexBar;

public class SchoolListFragment_ViewBinding<T extends SchoolListFragment> implements Unbinder {
  protected T target;

  private View tvSearchView;

  @UiThread
  public SchoolListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    target.tvInitial = Utils.findRequiredViewAsType(source, R.id.tv_initial, "field 'tvInitial'", TextView.class);
    View view;
    // The search view is kept in its own field so unbind can remove its click listener. The
    // debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchRequest = Utils.findRequiredViewAsType(source, R.id.search_request, "field 'searchRequest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.recyclerView = null;
    target.indexBar = null;
    target.tvInitial = null;
    target.tvSearch = null;
    target.searchRequest = null;

    // Removing the listener drops the fragment reference that the anonymous listener captured.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    this.target = null;
  }
}
