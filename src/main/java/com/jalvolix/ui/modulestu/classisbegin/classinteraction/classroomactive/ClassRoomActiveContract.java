/*
 * Declares the request and callback sides of the classroom interaction screen. Through the
 * Presenter, the screen asks for one of four topic kinds to be loaded: normal topics, read-word
 * topics, read-sentence topics or talk content. It can also ask to gather answers from
 * answer-sheet views, zip recorded audio and submit results with upload progress. The View
 * declares a callback for each outcome, whether a loaded entity, a success or an error code with a
 * message, so results and failures travel back as calls rather than return values.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.cusview.classactivesheerview.ClassActiveSheerView;
import com.jalvolix.entity.newstyle.ActiveNormalTopicListEntity;
import com.jalvolix.entity.newstyle.ActiveReadSentenceListEntity;
import com.jalvolix.entity.newstyle.ActiveReadWordListEntity;
import com.jalvolix.entity.newstyle.ActiveSubmitResultEntity;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.TalkDataListEntity;
import com.jalvolix.http.upload.UpLoadProgressListener;

import java.util.List;

/**
 * Groups the View and Presenter so both sides of one screen are declared and changed together.
 */
public interface ClassRoomActiveContract {
    /**
     * The type argument ties BaseView to this contract's Presenter, so a view implementation is
     * paired only with presenters of this screen.
     */
    interface View extends BaseView<Presenter> {
        //给界面设置一些前端需要的数据
        void setInitData(String mClassingActiveId, String mActiveType, String mTopicType,
                         String mCourseActiveTopicResultId, String mActiveState, boolean isSelf, int mScore
        ,String mThemeDiscussGroupRelId);

        //成绩的刷新
        void showNormalActiveScore(ActiveNormalTopicListEntity activeNormalTopicListEntity);

        //老师布置的普通互动任务
        void showNormalActiveTopic(ActiveNormalTopicListEntity info);

        //老师布置的互动（跟读单词）
        void showReadWordTopic(ActiveReadWordListEntity info);

        //老师布置的互动（跟读句子）
        void showReadSentenceTopic(ActiveReadSentenceListEntity info);
        //老师布置的互动任务对话内容
        void showTalkContent(TalkDataListEntity talkDataListEntity);
        //跟读互动提交成功
        void submitFollowReadSuccess(String message);
        //收集界面答案出错
        void onGatherViewAnswersError();
        //普通互动提交结果的返回
        void showSubmitError(int errorCode, String errorMsg);
        /**
         * Reports a failed zip of the audio files, with the same code-plus-message shape that
         * showSubmitError uses for failed submissions.
         */
        void showZipError(int errorCode, String errorMsg);
        //普通互动，学生互动答案上传成功的返回地址
        void onGatherAnswersFinish(String answerUrl);
        //普通互动提交结果
        void submitNormalSuccess(ActiveSubmitResultEntity normalSuccess);
        //老师布置的互动任务对话提交成功
        void submitTalkSuccess();
        //压缩文件
        void showZipSuccess();
    }

    /**
     * Every request method here returns void, so any result or failure can only reach the screen
     * through the View callbacks above.
     */
    interface Presenter extends BasePresenter {
        //普通的互动
        void loadNormalActiveTopic(String mClassingActivityId, String mActiveType);
        //老师布置的互动（跟读单词）
        void loadReadWordTopic(String mClassingActivityId, String mActiveType);

        //老师布置的互动（跟读句子）
        void loadReadSentenceTopic(String mClassingActivityId, String mActiveType);

        //老师布置的互动（对话）
        void loadTalkData(String mClassingActivityId, String mActiveType);
        //刷新成绩
        void refreshNormalActiveScore(String mClassingActivityId, String mActiveType);
        //普通互动提交结果
        void submitNormalAnswer(String mCourseActiveTopicResultId, String mTopicType,String classingActiveId, String submitJson);

        //压缩音频文件，用于多条音 压缩Zip，
        void zipFiles(List<AudioEntity> audioEntityList,String zipName);

        //提交跟读
        void submitFollowRead(String classingActiveId, String submitJson, String contentUrl, String zipName,UpLoadProgressListener upLoadProgressListener);
        //上传对话的音频
        void submitTalkAnswer(String classingActiveId, String topicType, String submitJson, String audioPath, String audioName,UpLoadProgressListener upLoadProgressListener);

        //收集答案
        void gatherAnswer(List<ClassActiveSheerView> classActiveSheerViews, List<AudioEntity> audioEntities, List<AnswerSheerAnswer> answerSheerAnswers);

    }
}
