/*
 * Chooses a question builder from the entity's type string, builds it and returns that builder's
 * root view. setShowRight or initQuestion must run before getQuestion, because initQuestion is
 * where mType is read and the builder is created. Each of those calls creates a fresh builder, so
 * callers must fetch the view again afterwards. READ, TRANSLATE, WRITE and any unmatched type
 * build nothing, so getQuestion returns null for them.
 */
package com.jalvolix.oldzkjs.questionsatten;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvolix.oldzkjs.entity.TopicEntity;

public class QuesAttenManager {

    private Context mContext;
    private TopicEntity mTopicEntity;
    private String mType; //题类型
    /**
     * Passed to the chosen builder's initData; true makes the right-answer line visible from the
     * start.
     */
    private boolean mShowRight = false; //是否显示正解

    private LinearLayout mLinearLayout;

    private QuesAttenRadio   mQuesRadio;   //单选综合
    private QuesAttenCheck   mQuesCheck;   //多选综合
    private QuesAttenBlank   mQuesBlank;   //填空综合
    private QuesAttenBlank2  mQuesBlank2;  //问答综合
    private QuesAttenJudge   mQuesJudge;   //判断综合
    private QuesAttenJudge2  mQuesJudge2;  //判断综合

    public QuesAttenManager(Context context, TopicEntity entity) {
        mContext = context;
        mTopicEntity = entity;
    }

    /***
     * 设置是否显示正确答案
     */
    public void setShowRight(boolean isShowRight) {
        // Rebuilds at once, so the new flag reaches the screen only through the newly built view.
        mShowRight = isShowRight;
        initQuestion();
    }

    public void initQuestion() {
        mType = mTopicEntity.getType();
        // A null type makes this String switch throw a NullPointerException.
        switch (mType) {
            case "RADIO":
                initRadioView();
                break;
            case "CHECK":
                initCheckView();
                break;
            case "BLANK":
                initBlankView();
                break;
            case "BLANK2":
                initBlank2View();
                break;
            case "JUDGE":
                initJudgeView();
                break;
            case "JUDGE2":
                initJudge2View();
                break;
            case "READ":
                break;
            case "TRANSLATE":
                break;
            case "WRITE":
                break;
        }
    }

    public View getQuestion() {
        View questionView = null;
        // mType stays null until initQuestion has run, and switching on a null String throws a
        // NullPointerException.
        switch (mType) {
            case "RADIO":
                questionView = getRadioView();
                break;
            case "CHECK":
                questionView = getCheckView();
                break;
            case "BLANK":
                questionView = getBlankView();
                break;
            case "BLANK2":
                questionView = getBlank2View();
                break;
            case "JUDGE":
                questionView = getJudgeView();
                break;
            case "JUDGE2":
                questionView = getJudge2View();
                break;
            case "READ":
                break;
            case "TRANSLATE":
                break;
            case "WRITE":
                break;
        }
        // Null for READ, TRANSLATE, WRITE or an unknown type.
        return questionView;
    }

    private void initRadioView() {
        // Each call replaces the previous builder, so this manager drops any earlier instance and
        // its view.
        mQuesRadio = new QuesAttenRadio(mContext,mTopicEntity);
        mQuesRadio.initData(mShowRight);
    }
    private View getRadioView() {
        return mQuesRadio.getRadioView();
    }

    /**
     * 初始化接口--多选
     */
    private void initCheckView() {
        mQuesCheck = new QuesAttenCheck(mContext,mTopicEntity);
        mQuesCheck.initData(mShowRight);
    }
    private View getCheckView() {
        return mQuesCheck.getChoiceView();
    }

    /**
     * 初始化填空题
     */
    private void initBlankView() {
        mQuesBlank = new QuesAttenBlank(mContext,mTopicEntity);
        mQuesBlank.initData(mShowRight);
    }
    private View getBlankView() {
        return mQuesBlank.getBlankView();
    }

    /**
     * 初始化问答题
     */
    private void initBlank2View() {
        mQuesBlank2 = new QuesAttenBlank2(mContext,mTopicEntity);
        mQuesBlank2.initData(mShowRight);
    }
    private View getBlank2View() {
        return mQuesBlank2.getBlank2View();
    }

    /**
     * 初始化判断题
     */
    private void initJudgeView() {
        mQuesJudge = new QuesAttenJudge(mContext,mTopicEntity);
        mQuesJudge.initData(mShowRight);
    }
    private View getJudgeView() {
        return mQuesJudge.getJudgeView();
    }

    /**
     * 初始化划重点题
     */
    private void initJudge2View() {
        mQuesJudge2 = new QuesAttenJudge2(mContext,mTopicEntity);
        mQuesJudge2.initData(mShowRight);
    }
    private View getJudge2View() {
        return mQuesJudge2.getJudge2View();
    }

}
