/*
 * Looks up the fragment's view fields by id in the inflated root and sends clicks on the three
 * header TextViews to onViewClicked through debouncing listeners. The constructor fills every
 * field, and a missing view or a wrong type fails with a message naming the field. unbind nulls
 * those fields, detaches the click listeners and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class SelectHomeWorkFragment2_ViewBinding<T extends SelectHomeWorkFragment2> implements Unbinder {
    protected T target;
    /**
     * The clickable header views are kept here so that unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View tvDataFromView;
    private View tvDataTypeView;
    private View tvDataContentView;

    @UiThread
    public SelectHomeWorkFragment2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The same view fills the field and receives the click listener, so the description names
        // both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_data_from, "field 'tvDataFrom' and method 'onViewClicked'");
        target.tvDataFrom = Utils.castView(view, R.id.tv_data_from, "field 'tvDataFrom'", TextView.class);
        tvDataFromView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the
        // tapped view to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are looked up and typed in a single step, because they have no click
        // handler.
        target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
        target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
        view = Utils.findRequiredView(source, R.id.tv_data_type, "field 'tvDataType' and method 'onViewClicked'");
        target.tvDataType = Utils.castView(view, R.id.tv_data_type, "field 'tvDataType'", TextView.class);
        tvDataTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
        view = Utils.findRequiredView(source, R.id.tv_data_content, "field 'tvDataContent' and method 'onViewClicked'");
        target.tvDataContent = Utils.castView(view, R.id.tv_data_content, "field 'tvDataContent'", TextView.class);
        tvDataContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
        target.llMaterialType = Utils.findRequiredViewAsType(source, R.id.ll_material_type, "field 'llMaterialType'", LinearLayout.class);
        target.recyclerViewChapter = Utils.findRequiredViewAsType(source, R.id.recycler_view_chapter, "field 'recyclerViewChapter'", RecyclerView.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is null only after a previous unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDataFrom = null;
        target.recyclerViewType = null;
        target.v1 = null;
        target.tvDataType = null;
        target.v2 = null;
        target.tvDataContent = null;
        target.v3 = null;
        target.llMaterialType = null;
        target.recyclerViewChapter = null;
        target.viewPage = null;

        // Removing the listeners keeps the header views from holding references that reach the
        // fragment once it is unbound.
        tvDataFromView.setOnClickListener(null);
        tvDataFromView = null;
        tvDataTypeView.setOnClickListener(null);
        tvDataTypeView = null;
        tvDataContentView.setOnClickListener(null);
        tvDataContentView = null;

        this.target = null;
    }
}
