/*
 * Fallback answer-sheet view used where no specific question handling exists: it inflates the
 * check layout, looks up no child views, reports a null question type and a null answer, and
 * ignores both data callbacks.
 */
package com.jalvolix.cusview.answersheerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalvolix.R;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;

public class AnswerSheerViewUnKnow extends AnswerSheerView{

    public AnswerSheerViewUnKnow(Context context) {
        this(context, null);
    }

    public AnswerSheerViewUnKnow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheerViewUnKnow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initSheerView(View sheerView) {

    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.holder_active_answer_sheer_check;
    }

    @Override
    public String getQuestionType() {
        return null;
    }

    /**
     * Unlike the translate and write views, this returns null, so callers gathering answers must
     * handle a missing result.
     */
    @Override
    public AnswerSheerAnswer getAnswer() {
        return null;
    }

    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity answerSheerDataEntity) {

    }

    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity answerSheerDataEntity) {

    }
}
