/*
 * Chooses and builds the view for one question based on its type string, delegating to a
 * QuesRadio, QuesCheck, QuesBlank, QuesBlank2, QuesJudge or QuesJudge2 helper. initQuestion, or
 * setShowRight which calls it, must run before getQuestion, because getQuestion switches on the
 * mType stored there. Each build creates a new helper from the same context and entity and passes
 * the current show-answer flag to its initData.
 */
package com.jalvolix.oldzkjs.questions;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvolix.oldzkjs.entity.TopicEntity;

/**
 * 类描述：该类是题型的管理类，用来管理题目的全部内容，接收到Topic实体类之后，进行解析，返回对应题型的View
 */
public class QuesManager {

    //题目类型
    private String mType;
    //正确答案显示标志
    private boolean mShowRight = false;

    private Context mContext;
    //实体类
    private TopicEntity mTopicEntity;

    //单选
    private QuesRadio mQuesRadio;
    //多选
    private QuesCheck mQuesCheck;
    //填空
    private QuesBlank mQuesBlank;
    //填空2
    private QuesBlank2 mQuesBlank2;
    //判断
    private QuesJudge mQuesJudge;
    //判断2
    private QuesJudge2 mQuesJudge2;

    private LinearLayout mLinearLayout;

    public QuesManager(Context context, TopicEntity entity){
        mContext = context;
        mTopicEntity = entity;
    }

    /**
     * Stores the flag and rebuilds at once. The caller must then fetch the new view with
     * getQuestion, because the earlier helper and its view are replaced.
     */
    public void setShowRight(boolean showRight){
        mShowRight = showRight;
        initQuestion();
    }

    /**
     * 根据题目类型初始化对应的题型View
     */
    public void initQuestion(){

        // A null type makes the switch below throw NullPointerException, because switching on a
        // null String does.
        mType = mTopicEntity.getType();

        switch (mType){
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
            // READ, WRITE, TRANSLATE and any unmatched type build no helper.
            case "READ":
                break;
            case "WRITE":
                break;
            case "TRANSLATE":
                break;
        }
    }

    /**
     * 获取显示的问题view
     */
    public View getQuestion(){
        View mView = null;
        // Before any initQuestion call, mType is null and this switch throws NullPointerException.
        switch (mType){
            case "RADIO":
                mView = getRadioView();
                break;
            case "CHECK":
                mView = getCheckView();
                break;
            case "BLANK":
                mView = getBlankView();
                break;
            case "BLANK2":
                mView = getBlank2View();
                break;
            case "JUDGE":
                mView = getJudgeView();
                break;
            case "JUDGE2":
                mView = getJudge2View();
                break;
            // These types, like any unmatched one, leave mView null, so the caller receives null.
            case "READ":
                break;
            case "WRITE":
                break;
            case "TRANSLATE":
                break;
        }

        return mView;
    }

    /**
     * Creates a new instance on every call, so state from an earlier build is not reused.
     */
    private void initRadioView(){
        mQuesRadio = new QuesRadio(mContext, mTopicEntity);
        mQuesRadio.initData(mShowRight);
    }

    /**
     * Relies on initRadioView having run. Otherwise mQuesRadio is null.
     */
    private View getRadioView(){
        return mQuesRadio.getRadioView();
    }

    private void initCheckView(){
        mQuesCheck = new QuesCheck(mContext, mTopicEntity);
        mQuesCheck.initData(mShowRight);
    }

    private View getCheckView(){
        return mQuesCheck.getChoiceView();
    }

    private void initBlankView(){
        mQuesBlank = new QuesBlank(mContext, mTopicEntity);
        mQuesBlank.initData(mShowRight);
    }

    private View getBlankView(){
        return mQuesBlank.getBlankView();
    }

    private void initBlank2View(){
        mQuesBlank2 = new QuesBlank2(mContext, mTopicEntity);
        mQuesBlank2.initData(mShowRight);
    }

    private View getBlank2View(){
        return mQuesBlank2.getBlank2View();
    }

    private void initJudgeView(){
        mQuesJudge = new QuesJudge(mContext, mTopicEntity);
        mQuesJudge.initData(mShowRight);
    }

    private View getJudgeView(){
        return mQuesJudge.getJudgeView();
    }

    private void initJudge2View(){
        mQuesJudge2 = new QuesJudge2(mContext, mTopicEntity);
        mQuesJudge2.initData(mShowRight);
    }

    private View getJudge2View(){
        return mQuesJudge2.getJudge2View();
    }
}
