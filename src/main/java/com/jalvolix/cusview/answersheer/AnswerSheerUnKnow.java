/*
 * Placeholder answer sheet for question types without a view of their own: it only inflates a
 * fixed layout, ignores the topic it is given, and returns null for both the question type and the
 * answer, so callers must cope with null from getQuestionType and getAnswer.
 */
package com.jalvolix.cusview.answersheer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalvolix.R;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;

/**
 * 暂时作用为，用于配置一些未完全搜集好的题型
 * 例如：配置一些不知名的题型
 */
public class AnswerSheerUnKnow extends AnswerSheer{
    public AnswerSheerUnKnow(Context context) {
        this(context, null);
    }

    public AnswerSheerUnKnow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheerUnKnow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void init(Context context) {
        View.inflate(context, R.layout.answer_sheer_unknow, this);

    }

    @Override
    public String getQuestionType() {
        return null;
    }

    @Override
    public void setPracticeTopicEntity(ResourceTopicEntity entity) {

    }

    @Override
    public AnswerSheerAnswer getAnswer() {
        return null;
    }
}
