/*
 * Chooses and builds one question holder for a topic from its type string, then gives callers that
 * holder's view, answer and id. Nothing is built until setShowRight or initQuestion runs;
 * setShowRight stores the flag and rebuilds at once. initQuestion maps RADIO, CHECK, BLANK,
 * BLANK2, JUDGE, JUDGE2, READ, WRITE and TRANSLATE to the matching holder. Each holder is created
 * with the shared context and topic and then given the flag through initData. getQuestion switches
 * on the type saved by the last build, while showEditContext and showEditContextId ask whichever
 * holder fields are set.
 */
package com.jalvolix.oldzkjs.questionsstu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvolix.oldzkjs.entity.TopicEntity;

public class QuesWorkManager {
    private Context mContext;
    private LinearLayout mLinearLayout;
    private TopicEntity mTopicEntity;

    /**
     * Passed to each holder's initData and read only when a holder is built, so a change needs a
     * rebuild, which setShowRight performs.
     */
    private boolean mShowRight = false;
    /**
     * Type read from the topic by the last initQuestion; it is null until initQuestion has run.
     */
    private String mType;

    private QuesWorkRadios mQuesRadio;
    private QuesWorkChecks mQuesCheck;
    private QuesWorkBlank mQuesBlank;
    private QuesWorkBlank2 mQuesBlank2;
    private QuesWorkJudges mQuesJudge;
    private QuesWorkRead mQuesRead;
    private QuesWorkWrite mQuesWrite;
    private QuesWorkTranslate mQuesTranslate;
    private QuesWorkJudge2s mQuesJudge2;

    private String mSubbitAnswer;

    public QuesWorkManager(Context context,TopicEntity topicEntity){
        mContext = context;
        mTopicEntity = topicEntity;
    }

    public void setShowRight(boolean showRight) {
        mShowRight = showRight;
        // Each call creates a new holder from the topic data, so callers must fetch the new view
        // again through getQuestion.
        initQuestion();
    }

    public void initQuestion() {
        // A null type makes the String switch throw; the catch logs it and nothing is built. An
        // unknown type also builds nothing.
        mType = mTopicEntity.getType();
        try {
            switch (mType){
                // RADIO builds the list-based QuesWorkRadios, not QuesWorkRadio.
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
                    initReadView();
                    break;
                case "WRITE":
                    initWriteView();
                    break;
                case "TRANSLATE":
                    initTranslateView();
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Returns null before any build, for an unknown type, or when the holder's getter throws.
     * Before a build, mType is null, so the switch throws and the catch handles it.
     */
    public View getQuestion() {
        try {
            switch (mType){
                case "RADIO":
                    return mQuesRadio.getRadioView();
                case "CHECK":
                    return mQuesCheck.getChoiceView();
                case "BLANK":
                    return mQuesBlank.getBlankView();
                case "BLANK2":
                    return mQuesBlank2.getBlank2View();
                case "JUDGE":
                    return mQuesJudge.getJudgeView();
                case "JUDGE2":
                    return mQuesJudge2.getJudge2View();

                case "READ":
                    return mQuesRead.getReadView();
                case "WRITE":
                    return mQuesWrite.getWriteView();
                case "TRANSLATE":
                    return mQuesTranslate.getTranslateView();
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each init method replaces only its own holder field, so holders of other types built earlier
     * stay set.
     */
    private void initRadioView() {
        mQuesRadio = new QuesWorkRadios(mContext, mTopicEntity);
        mQuesRadio.initData(mShowRight);
    }

    private void initCheckView() {
        mQuesCheck = new QuesWorkChecks(mContext, mTopicEntity);
        mQuesCheck.initData(mShowRight);
    }

    private void initBlankView() {
        mQuesBlank = new QuesWorkBlank(mContext, mTopicEntity);
        mQuesBlank.initData(mShowRight);
    }
    private void initBlank2View() {
        mQuesBlank2 = new QuesWorkBlank2(mContext, mTopicEntity);
        mQuesBlank2.initData(mShowRight);
    }

    private void initJudgeView() {
        mQuesJudge = new QuesWorkJudges(mContext, mTopicEntity);
        mQuesJudge.initData(mShowRight);
    }

    private void initReadView() {
        mQuesRead = new QuesWorkRead(mContext, mTopicEntity);
        mQuesRead.initData(mShowRight);
    }

    private void initWriteView() {
        mQuesWrite = new QuesWorkWrite(mContext, mTopicEntity);
        mQuesWrite.initData(mShowRight);
    }
    private void initTranslateView() {
        mQuesTranslate = new QuesWorkTranslate(mContext, mTopicEntity);
        mQuesTranslate.initData(mShowRight);
    }

    private void initJudge2View() {
        mQuesJudge2 = new QuesWorkJudge2s(mContext, mTopicEntity);
        mQuesJudge2.initData(mShowRight);
    }

    /**
     * Asks every holder that exists, in the fixed order below. Each later non-null holder
     * overwrites the earlier result, even when its answer is null. For example, if both mQuesRadio
     * and mQuesJudge were set, the judge answer is returned. With no holder built, the result is
     * null.
     */
    public String showEditContext() {
        String useAnswer = null;
        if (mQuesRadio!=null){
            useAnswer = mQuesRadio.getRadioUseAnswer();
        }
        if (mQuesCheck!=null){
            useAnswer = mQuesCheck.getChoiceUseAnswer();
        }
        if (mQuesBlank!=null){
            useAnswer = mQuesBlank.getBlankUseAnswer();
        }
        if (mQuesBlank2!=null){
            useAnswer = mQuesBlank2.getBlankUseAnswer();
        }
        if (mQuesJudge!=null){
            useAnswer = mQuesJudge.getJudgeUseAnswer();
        }
        if (mQuesJudge2!=null){
            useAnswer = mQuesJudge2.getJudge2UseAnswer();
        }
        if (mQuesRead!=null){
            useAnswer = mQuesRead.getReadUseAnswer();
        }
        if (mQuesWrite!=null){
            useAnswer = mQuesWrite.getWriteUseAnswer();
        }
        if (mQuesTranslate!=null){
            useAnswer = mQuesTranslate.getTranslateUseAnswer();
        }
        return useAnswer;
    }

    /**
     * Uses the same order and last-wins rule as showEditContext, so the returned id comes from the
     * same holder as the returned answer.
     */
    public String showEditContextId() {
        String useId = null;
        if (mQuesRadio!=null){
            useId = mQuesRadio.getRadioUseId();
        }
        if (mQuesCheck!=null){
            useId = mQuesCheck.getChoiceID();
        }
        if (mQuesBlank!=null){
            useId = mQuesBlank.getBlankTopicId();
        }
        if (mQuesBlank2!=null){
            useId = mQuesBlank2.getBlankTopicId();
        }
        if (mQuesJudge!=null){
            useId = mQuesJudge.getJudgeId();
        }
        if (mQuesJudge2!=null){
            useId = mQuesJudge2.getJudge2ID();
        }
        if (mQuesRead!=null){
            useId = mQuesRead.getReadUseId();
        }
        if (mQuesWrite!=null){
            useId = mQuesWrite.getWriteUseId();
        }
        if (mQuesTranslate!=null){
            useId = mQuesTranslate.getTranslateUseId();
        }
        return useId;
    }
}
