/*
 * Connects the fragment's seven annotated fields to views found by id in the inflated layout, and
 * routes clicks on toolbar_subtitle to cliclSub through a debouncing listener. A missing or
 * wrongly typed view makes the constructor fail with a message naming the field or method. unbind
 * reverses this once: it nulls the fields, detaches the click listener and clears the target, so a
 * second call throws.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class AddVoteFragment_ViewBinding<T extends AddVoteFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the clicked view so unbind can remove its listener.
     */
    private View view2131689667;

    @UiThread
    public AddVoteFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSpinnerTypeView = Utils.findRequiredViewAsType(source, R.id.toolbar_type, "field 'mSpinnerTypeView'", Spinner.class);
        target.mSpinnerScoreView = Utils.findRequiredViewAsType(source, R.id.toolbar_score, "field 'mSpinnerScoreView'", Spinner.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.add_action_context, "field 'mTitleView'", EditText.class);
        target.mAnswerViewA = Utils.findRequiredViewAsType(source, R.id.add_action_a, "field 'mAnswerViewA'", EditText.class);
        target.mSureView = Utils.findRequiredViewAsType(source, R.id.add_action_addbtn, "field 'mSureView'", TextView.class);
        target.mAnswerViewB = Utils.findRequiredViewAsType(source, R.id.add_action_b, "field 'mAnswerViewB'", EditText.class);
        target.mMaindataLayout = Utils.findRequiredViewAsType(source, R.id.new_landscapte_mainview, "field 'mMaindataLayout'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'cliclSub'");
        view2131689667 = view;
        // The debouncing listener ignores a further click that arrives before the current one has
        // been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cliclSub();
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target marks an instance that is already unbound; the fragment nulls its
        // Unbinder after one call so it never reaches this.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSpinnerTypeView = null;
        target.mSpinnerScoreView = null;
        target.mTitleView = null;
        target.mAnswerViewA = null;
        target.mSureView = null;
        target.mAnswerViewB = null;
        target.mMaindataLayout = null;

        view2131689667.setOnClickListener(null);
        view2131689667 = null;

        this.target = null;
    }
}
