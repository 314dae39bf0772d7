/*
 * Binds TeaHomeFragment's question view so that clicks call clickToQuestion, and removes that
 * binding on unbind.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class TeaHomeFragment_ViewBinding<T extends TeaHomeFragment> implements Unbinder {

    protected T target;

    private View teaHomeQuestionView;

    @UiThread
    public TeaHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from source, so the layout must contain
        // teahome_question.
        View view = Utils.findRequiredView(source, R.id.teahome_question, "method 'clickToQuestion'");
        teaHomeQuestionView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickToQuestion();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        teaHomeQuestionView.setOnClickListener(null);
        teaHomeQuestionView = null;

        target = null;
    }
}
