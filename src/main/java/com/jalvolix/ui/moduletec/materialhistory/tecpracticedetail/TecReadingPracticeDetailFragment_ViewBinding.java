/*
 * Binds TecReadingPracticeDetailFragment's views for ButterKnife.bind. The constructor looks up
 * each view by id in the inflated source view, casts it and assigns the matching field. It also
 * routes clicks on the toggle row and the details button to onViewClicked. unbind reverses all of
 * this, so it must follow the constructor and run once.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

/**
 * T lets the binding fill the fields of the fragment or of any subclass of it.
 */
public class TecReadingPracticeDetailFragment_ViewBinding<T extends TecReadingPracticeDetailFragment> implements Unbinder {
    /**
     * Held until unbind; its null value is what makes a second unbind fail.
     */
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the fields are
     * cleared.
     */
    private View llToggleView;
    private View tvLookMoreView;

    @UiThread
    public TecReadingPracticeDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        target.tvToggle = Utils.findRequiredViewAsType(source, R.id.tv_toggle, "field 'tvToggle'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_toggle, "field 'llToggle' and method 'onViewClicked'");
        target.llToggle = Utils.castView(view, R.id.ll_toggle, "field 'llToggle'", LinearLayout.class);
        llToggleView = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llAttContent = Utils.findRequiredViewAsType(source, R.id.ll_att_content, "field 'llAttContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
        target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
        tvLookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAtt = Utils.findRequiredViewAsType(source, R.id.ll_att, "field 'llAtt'", LinearLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.viewShadow = null;
        target.tvToggle = null;
        target.ivArrow = null;
        target.llToggle = null;
        target.tvContent = null;
        target.llAttContent = null;
        target.tvLookMore = null;
        target.llAtt = null;
        target.swipeRefresh = null;
        target.scrollView = null;

        // Removing the listeners means the views no longer call into the fragment once it is
        // unbound.
        llToggleView.setOnClickListener(null);
        llToggleView = null;
        tvLookMoreView.setOnClickListener(null);
        tvLookMoreView = null;

        this.target = null;
    }
}
