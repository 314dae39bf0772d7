/*
 * Connects AfterClassFragment to its layout: the constructor finds the three TextViews and the
 * confirm icon in the inflated view, assigns them to the fragment's fields and routes icon clicks
 * to clickSureEvent; unbind reverses each of these steps.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class AfterClassFragment_ViewBinding<T extends AfterClassFragment> implements Unbinder {
    protected T target;

    private View sureiconView;
    @UiThread
    public AfterClassFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is absent or has another view type, so the layout
        // must contain all three TextViews.
        target.mTestNumView = Utils.findRequiredViewAsType(source, R.id.afterclass_testnumber, "field 'mTestNumView'", TextView.class);
        target.mAnswerNumView = Utils.findRequiredViewAsType(source, R.id.afterclass_answernum, "field 'mAnswerNumView'", TextView.class);
        target.mQueQinView = Utils.findRequiredViewAsType(source, R.id.afterclass_question, "field 'mQueQinView'", TextView.class);


        View view;
        view = Utils.findRequiredView(source, R.id.afterclass_sureicon, "method 'clickSureEvent'");
        sureiconView = view;
        // DebouncingOnClickListener drops clicks that follow in quick succession, so a double tap
        // does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSureEvent();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTestNumView = null;
        target.mAnswerNumView = null;
        target.mQueQinView = null;

        sureiconView.setOnClickListener(null);
        sureiconView = null;

        this.target = null;
    }
}
