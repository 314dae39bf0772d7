/*
 * Fills SelectHomeWorkFragment's bound view fields from the inflated root and wires its three tab
 * texts to onViewClicked. ButterKnife.bind in the fragment's onCreateView creates it, and the
 * fragment calls unbind in onDestroyView. The constructor looks up every view by id, requiring it
 * to exist and casting it where the field has a specific type. unbind reverses this: it nulls
 * every field, detaches the click listeners and can succeed only once.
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

public class SelectHomeWorkFragment_ViewBinding<T extends SelectHomeWorkFragment>
        implements Unbinder {

    /**
     * Fragment being bound; it is null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Tab views kept only so unbind can remove their click listeners.
     */
    private View tvDataFromView;
    private View tvDataTypeView;
    private View tvDataContentView;

    @UiThread
    public SelectHomeWorkFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not of the given class; the
        // string names the field in that error.
        target.llMaterialType = Utils.findRequiredViewAsType(source, R.id.ll_material_type,
                "field 'llMaterialType'",
                LinearLayout.class);
        target.viewPagerQuestions = Utils.findRequiredViewAsType(source, R.id.view_page_questions,
                "field 'viewPagerQuestions'",
                ViewPager.class);
        target.mAnswerViewPager = Utils.findRequiredViewAsType(source, R.id.view_page,
                "field 'mAnswerViewPager'",
                ViewPager.class);
        // Declared as a plain View, so no cast is needed.
        target.llAnswerInfo = Utils.findRequiredView(source, R.id.ll_answer_info,
                "field 'llAnswerInfo'");
        target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type,
                "field 'recyclerViewType'",
                RecyclerView.class);
        // One lookup serves both the typed field and the click listener, and the message names
        // both uses.
        View view = Utils.findRequiredView(source, R.id.tv_data_from,
                "field 'tvDataFrom' and method 'onViewClicked'");
        target.tvDataFrom = Utils.castView(view, R.id.tv_data_from,
                "field 'tvDataFrom'", TextView.class);
        tvDataFromView = view;
        // Filters quick repeat taps, then forwards the tapped view; onViewClicked switches on that
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_type,
                "field 'tvDataType' and method 'onViewClicked'");
        target.tvDataType = Utils.castView(view, R.id.tv_data_type,
                "field 'tvDataType'",
                TextView.class);
        tvDataTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_content,
                "field 'tvDataContent' and method 'onViewClicked'");
        target.tvDataContent = Utils.castView(view, R.id.tv_data_content,
                "field 'tvDataContent'",
                TextView.class);
        tvDataContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.v1 = Utils.findRequiredView(source, R.id.v_1,
                "field 'v1'");
        target.v2 = Utils.findRequiredView(source, R.id.v_2,
                "field 'v2'");
        target.v3 = Utils.findRequiredView(source, R.id.v_3,
                "field 'v3'");
        target.tvCurrentType = Utils.findRequiredViewAsType(source, R.id.tv_current_type,
                "field 'tvCurrentType'",
                TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'",
                TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and the clearing use the same reference.
        T target = this.target;
        // A second call finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.llMaterialType = null;
        target.viewPagerQuestions = null;
        target.mAnswerViewPager = null;
        target.llAnswerInfo = null;
        target.recyclerViewType = null;
        target.tvDataFrom = null;
        target.tvDataType = null;
        target.tvDataContent = null;
        target.v1 = null;
        target.v2 = null;
        target.v3 = null;
        target.tvCurrentType = null;
        target.tvIndex = null;
        target.tvTotal = null;

        // Detaching the listeners drops their references to the fragment.
        tvDataFromView.setOnClickListener(null);
        tvDataFromView = null;
        tvDataTypeView.setOnClickListener(null);
        tvDataTypeView = null;
        tvDataContentView.setOnClickListener(null);
        tvDataContentView = null;

        // Cleared last, so any later unbind call throws.
        this.target = null;
    }
}
