/*
 * Attaches MaterialFragment's view fields to views in the given layout by id, and sends taps on
 * v_shadow and ll_chapter to onViewClicked. The constructor fills the fields. unbind nulls them
 * again, removes the two click listeners and throws if it is called a second time.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class MaterialFragment_ViewBinding<T extends MaterialFragment> implements Unbinder {

    protected T target;

    private View vShadowClickView;

    private View llChapterClickView;

    @UiThread
    public MaterialFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is of another type; the message names the field
        // involved.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Found without a type because the same view is both stored in the field and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.v_shadow, "field 'vShadow' and method 'onViewClicked'");
        target.vShadow = view;
        vShadowClickView = view;
        // The debouncing listener can drop a click that closely follows another, so a fast double
        // tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_chapter, "field 'llChapter' and method 'onViewClicked'");
        // The view is found first and cast second, so the untyped reference can still be kept for
        // removing its listener.
        target.llChapter = Utils.castView(view, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
        llChapterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mUnitRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view_chapter, "field 'mUnitRecycle'", RecyclerView.class);
        target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.vShadow = null;
        target.tvChapter = null;
        target.ivIcon = null;
        target.llChapter = null;
        target.mUnitRecycle = null;
        target.viewShadow = null;

        // The listeners are removed through the saved views, since the target's fields have
        // already been nulled.
        vShadowClickView.setOnClickListener(null);
        vShadowClickView = null;

        llChapterClickView.setOnClickListener(null);
        llChapterClickView = null;

        this.target = null;
    }
}
