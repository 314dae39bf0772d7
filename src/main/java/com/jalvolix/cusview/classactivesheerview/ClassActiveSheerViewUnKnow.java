/*
 * Fallback sheet view that shows nothing of its own: it reuses the single-choice layout, binds no
 * views, ignores every data call and reports a null question type and a null answer.
 */
package com.jalvolix.cusview.classactivesheerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalvolix.R;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;

public class ClassActiveSheerViewUnKnow extends ClassActiveSheerView{

    public ClassActiveSheerViewUnKnow(Context context) {
        this(context, null);
    }

    public ClassActiveSheerViewUnKnow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassActiveSheerViewUnKnow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initSheerView(View rootView) {

    }

    @Override
    public String getQuestionType() {
        return null;
    }

    /**
     * Returns null instead of an empty answer object, so callers of this method and
     * getQuestionType must handle null.
     */
    @Override
    public AnswerSheerAnswer getAnswer() {
        return null;
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.holder_class_active_radio;
    }

    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {

    }

    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {

    }
}
