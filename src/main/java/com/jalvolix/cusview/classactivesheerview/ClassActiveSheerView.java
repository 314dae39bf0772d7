package com.jalvolix.cusview.classactivesheerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.cusview.answersheerview.AnswerSheerView;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;

/**
 * 课堂活动答题卡基类。The constructor inflates getInflateLayoutId() into this view and calls
 * initSheerView while still inside the superclass constructor, before subclass field
 * initializers run. Scene types: "scene_type_active" (answering) and
 * "scene_type_active_show_answer"; son types: rush, specify, random, vote.
 */
public abstract class ClassActiveSheerView extends LinearLayout {

    /**
     * Joins and splits the per-blank answers of a blank question.
     */
    public static final String BLANK_SPLIT = "@#";

    //选项下标
    public static String[] mOptionIndex = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * 判断题选项
     */
    protected String[] mJudgeOptionIndex = {"T", "F", "NG"};

    //数据源
    protected AnswerSheerDataEntity mSheerDataEntity;

    /**
     * Rebuilt by initData on every set. An empty source gives {""}, not an empty array.
     */
    protected String[] mOptionArray;
    protected String[] mUserAnswerArray;
    protected String[] mRightAnswerArray;

    /**
     * Told on every option tap by the single-choice sheets; nothing sets it yet, so it stays null.
     */
    protected AnswerSheerView.OnSingleSelectListener mOnSingleSelectListener;

    public ClassActiveSheerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so the root passed on is this view itself.
        initSheerView(inflate(context, getInflateLayoutId(), this));
    }

    /**
     * The entity must be non-null. The arrays are parsed before the subclass hook runs.
     */
    public void setAnswerSheerDataEntity(AnswerSheerDataEntity entity) {
        mSheerDataEntity = entity;
        initData(mSheerDataEntity);
        onSetAnswerSheerDataEntity(mSheerDataEntity);
    }

    /**
     * Brackets and quotes are stripped and the rest split on commas, so ["A","B"] gives {"A","B"}.
     * Blank questions split the answers on BLANK_SPLIT instead; semicolons in the right answer
     * are dropped.
     */
    protected void initData(AnswerSheerDataEntity sheerDataEntity) {
        String split = "BLANK".equals(getQuestionType()) ? BLANK_SPLIT : ",";
        if (TextUtils.isEmpty(sheerDataEntity.getOption())) {
            mOptionArray = new String[]{""};
        } else {
            mOptionArray = sheerDataEntity.getOption().replaceAll("\\[", "").replaceAll("\\]", "")
                    .replaceAll("\"", "").split(",");
        }
        if (TextUtils.isEmpty(sheerDataEntity.getUserAnswer())) {
            mUserAnswerArray = new String[]{""};
        } else {
            String userAnswer = sheerDataEntity.getUserAnswer().replaceAll("\\[", "").replaceAll("\\]", "")
                    .replaceAll("\"", "");
            // A blank's answer keeps its inner spaces; only those around it go.
            mUserAnswerArray = (BLANK_SPLIT.equals(split) ? userAnswer.replaceAll(" *" + split + " *", split).trim()
                    : userAnswer.replaceAll(" ", "")).split(split);
        }
        if (TextUtils.isEmpty(sheerDataEntity.getRightAnswer())) {
            mRightAnswerArray = new String[]{""};
        } else {
            mRightAnswerArray = sheerDataEntity.getRightAnswer().replaceAll(";", "").split(split);
        }
    }

    /**
     * Case-insensitive membership test. index must be non-null.
     */
    protected boolean isContentOption(String index, String[] options) {
        for (int i = 0; i < options.length; i++) {
            if (index.equalsIgnoreCase(options[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order is ignored: the lengths must match and every user entry must appear in rightAnswer.
     */
    protected boolean isAllRight(String[] userAnswer, String[] rightAnswer) {
        if (rightAnswer == null || rightAnswer.length == 0 || rightAnswer.length != userAnswer.length) {
            return false;
        }
        for (int i = 0; i < userAnswer.length; i++) {
            if (!isContentOption(userAnswer[i], rightAnswer)) {
                return false;
            }
        }
        return true;
    }

    //绑定布局里的控件
    protected abstract void initSheerView(View rootView);

    //获取布局文件
    public abstract int getInflateLayoutId();

    //获取当前的题类型
    public abstract String getQuestionType();

    //获取当前的答案数据实体
    public abstract AnswerSheerAnswer getAnswer();

    /**
     * 每种题型按场景自己排版
     */
    public abstract void onSetAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity);

    /**
     * Redraw hook for changed data. The base never calls it.
     */
    public abstract void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity);
}
