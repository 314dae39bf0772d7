/*
 * Base view for one question's answer area. Each subclass inflates its own layout, builds controls
 * from a ResourceTopicEntity and packs the user's input into an AnswerSheerAnswer. The
 * three-argument constructor calls init, so init runs inside the superclass constructor, before
 * the subclass's field initializers; a field assigned in init must carry no initializer. Call
 * setEditable before setPracticeTopicEntity, because subclasses read mEditable while they build
 * their views.
 */
package com.jalvolix.cusview.answersheer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;

public abstract class AnswerSheer extends RelativeLayout{

    protected AnswerSheerAnswer mAnswer;

    protected boolean mEditable;

    public AnswerSheer(Context context) {
        this(context,null);
    }

    public AnswerSheer(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AnswerSheer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected abstract void init(Context context);

    /**
     * 获取试题类型
     * @return
     */
    public abstract String getQuestionType();

    /**
     * 设置练习题实体
     * @param topicEntity
     */
    public abstract void setPracticeTopicEntity(ResourceTopicEntity topicEntity);

    /**
     * 获取用户答案
     * @return
     */
    public abstract AnswerSheerAnswer getAnswer();

    /**
     * 设置是否可编辑
     * @param editable
     */
    public void setEditable(boolean editable){
        mEditable = editable;
    }

    /**
     * Case-insensitive membership test, so "b" matches "B".
     */
    protected boolean isContentOption(String option,String[] rightAnswers){
        for (int i = 0;i < rightAnswers.length;i++){
            if (option.equalsIgnoreCase(rightAnswers[i])){
                return true;
            }
        }
        return false;
    }

    /**
     * True when the counts match and every given answer appears among the right ones, in any
     * order. {"B","A"} against {"A","B"} is true. {"A","A"} against {"A","B"} is also true,
     * because each element is checked on its own.
     */
    protected boolean isAllRight(String[] rightAnswers,String[] answers){
        if (rightAnswers.length != answers.length){
            return false;
        }
        int rightCount = 0;
        for (int i = 0;i < answers.length;i++){
            if (isContentOption(answers[i],rightAnswers)){
                rightCount++;
            }
        }
        return rightCount == answers.length;
    }

    public interface OnSingleSelectListener{
        void onSelect();
    }

    protected OnSingleSelectListener mOnSingleSelectListener;

    public void setOnSingleSelectListener(OnSingleSelectListener onSingleSelectListener) {
        mOnSingleSelectListener = onSingleSelectListener;
    }
}
