/*
 * Binds the fragment's three views from the inflated layout and attaches the text watcher and
 * click listener that call the fragment's handlers. unbind reverses this and may run only once.
 */
package com.jalvolix.ui.module.password.setpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.cusview.CusButtonView;

public class PassWordConfirmFragment_ViewBinding<T extends PassWordConfirmFragment> implements Unbinder {
    /**
     * unbind clears this field, which is how a second unbind is detected and rejected.
     */
    protected T target;

    /**
     * Hold the password field, its watcher and the visibility icon, so unbind can detach exactly
     * the listeners added here.
     */
    private View view2131230795;
    private TextWatcher view2131230795TextWatcher;
    private View view2131230796;

    @UiThread
    public PassWordConfirmFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once when its id is missing, so a layout without these views
        // cannot be bound.
        view = Utils.findRequiredView(source, R.id.confirm_password, "field 'mPassWordView' and method 'phoneAddText'");
        target.mPassWordView = Utils.castView(view, R.id.confirm_password, "field 'mPassWordView'", EditText.class);
        view2131230795 = view;
        // Only onTextChanged forwards; it passes the current text to phoneAddText on each edit.
        view2131230795TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.phoneAddText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131230795TextWatcher);
        view = Utils.findRequiredView(source, R.id.confirm_seticon, "field 'mLookForView' and method 'lookforPwdEvent'");
        target.mLookForView = Utils.castView(view, R.id.confirm_seticon, "field 'mLookForView'", ImageView.class);
        view2131230796 = view;
        // The debouncing listener drops repeated clicks that arrive together, so one tap toggles
        // visibility once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.lookforPwdEvent();
            }
        });
        // The button gets no listener here; the fragment registers itself on it in initView.
        target.mCusButtonView = Utils.findRequiredViewAsType(source, R.id.password_confirm_icon, "field 'mCusButtonView'", CusButtonView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPassWordView = null;
        target.mLookForView = null;
        target.mCusButtonView = null;

        ((TextView) view2131230795).removeTextChangedListener(view2131230795TextWatcher);
        view2131230795TextWatcher = null;
        view2131230795 = null;
        // Clearing the icon's listener and dropping these references releases the views;
        // mCusButtonView needs only its field cleared.
        view2131230796.setOnClickListener(null);
        view2131230796 = null;

        this.target = null;
    }
}
