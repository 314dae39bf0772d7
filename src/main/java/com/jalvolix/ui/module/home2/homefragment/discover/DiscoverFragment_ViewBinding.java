/*
 * Binds DiscoverFragment's view fields to the views in its layout and routes clicks on the three
 * clickable rows to onViewClicked. The constructor looks up each view by id, failing with the
 * given description if it is missing or of the wrong type. It keeps the three clickable views so
 * unbind can detach their listeners. unbind clears every field and those listeners, and may run
 * only once per binding.
 */
package com.jalvolix.ui.module.home2.homefragment.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View joinDevelopView;
    private View wordailyView;
    private View ieltsView;

  @UiThread
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

      View view;
      view = Utils.findRequiredView(source, R.id.tv_join_develop, "field 'tvJoinDevelop' and method 'onViewClicked'");
      target.tvJoinDevelop = Utils.castView(view, R.id.tv_join_develop, "field 'tvJoinDevelop'", TextView.class);
      this.joinDevelopView = view;
      // Forwards the click to onViewClicked, which picks the action by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onViewClicked(clickedView);
          }
      });
      target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.rl_wordaily, "field 'rlWordaily' and method 'onViewClicked'");
      target.rlWordaily = Utils.castView(view, R.id.rl_wordaily, "field 'rlWordaily'", RelativeLayout.class);
      this.wordailyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onViewClicked(clickedView);
          }
      });
      target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.rl_ielts, "field 'rlIelts' and method 'onViewClicked'");
      target.rlIelts = Utils.castView(view, R.id.rl_ielts, "field 'rlIelts'", RelativeLayout.class);
      this.ieltsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onViewClicked(clickedView);
          }
      });
      target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it twice throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvJoinDevelop = null;
        target.ivIcon = null;
        target.rlWordaily = null;
        target.ivIcon1 = null;
        target.rlIelts = null;
        target.swipeRefresh = null;
        target.recyclerView = null;

        // Removing the listeners drops the references to the fragment held by the anonymous
        // listener classes.
        joinDevelopView.setOnClickListener(null);
        joinDevelopView = null;
        wordailyView.setOnClickListener(null);
        wordailyView = null;
        ieltsView.setOnClickListener(null);
        ieltsView = null;

        this.target = null;
    }
}
