/*
 * Connects the person fragment's view fields to widgets found in a source view hierarchy and
 * routes clicks on the avatar, motto and school row to the fragment's onViewClicked. The
 * constructor looks up ten required widgets, assigns them to the target's fields, and installs
 * click listeners on three of them. It keeps its own references to those three so unbind can
 * remove the listeners after the target's fields are cleared. A binding is built once and unbound
 * once, and a second unbind fails.
 */
package com.jalvolix.ui.module.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.RoundImageView;

/**
 * Holds the fragment between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class PerSonFragment_ViewBinding<T extends PerSonFragment> implements Unbinder {
    protected T target;

    /**
     * These three fields each keep one view that has a click listener, so unbind can still reach
     * it after the target's fields are nulled.
     */
    private View view2131231059;

    private View view2131231060;

    private View view2131230981;

    @UiThread
    public PerSonFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and castView fails if the widget is not the
        // requested class. The view is also captured in the local so the listener and the saved
        // field use the same instance.
        target.mRoundImageView = Utils.castView(view = Utils.findRequiredView(source, R.id.person_icon, "field 'mRoundImageView' and method 'onViewClicked'"), R.id.person_icon, "field 'mRoundImageView'", RoundImageView.class);
        view2131231059 = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
        // onViewClicked can tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mMottoView = Utils.castView(view = Utils.findRequiredView(source, R.id.person_motto, "field 'mMottoView' and method 'onViewClicked'"), R.id.person_motto, "field 'mMottoView'", TextView.class);
        view2131231060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Widgets without click handling are looked up and type-checked in one call, and no extra
        // reference is kept.
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mNameView'", TextView.class);
        target.spinnerSex = Utils.findRequiredViewAsType(source, R.id.spinner_sex, "field 'spinnerSex'", AppCompatSpinner.class);
        target.spinnerSubject = Utils.findRequiredViewAsType(source, R.id.spinner_subject, "field 'spinnerSubject'", AppCompatSpinner.class);
        // The school row's text is bound as a plain TextView under the spinner_school id.
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.spinner_school, "field 'tvSchool'", TextView.class);
        target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
        target.llSchool = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'"), R.id.ll_school, "field 'llSchool'", LinearLayout.class);
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.personCode = Utils.findRequiredViewAsType(source, R.id.person_code, "field 'personCode'", TextView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: the first call sets target to null, so a later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRoundImageView = null;
        target.mMottoView = null;
        target.mNameView = null;
        target.spinnerSex = null;
        target.spinnerSubject = null;
        target.tvSchool = null;
        target.llSubject = null;
        target.llSchool = null;
        target.personCode = null;
        target.llCode = null;

        // Listeners are removed through the saved views because the target's fields were nulled
        // just above.
        view2131231059.setOnClickListener(null);
        view2131231059 = null;
        view2131231060.setOnClickListener(null);
        view2131231060 = null;
        view2131230981.setOnClickListener(null);
        view2131230981 = null;

        this.target = null;
    }
}
