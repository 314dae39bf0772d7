/*
 * Declares the contract between the practice detail fragments and their presenter. The Presenter
 * side loads reading or homework pages, submits answers, manages an answer cache and gathers
 * answers into files. The View side receives loaded entities, cache maps, and success or error
 * callbacks that each carry an error code and a message. The View implementations pass their
 * presenter through setPresenter from BaseView, and StuPracticeDetailModule exposes the View so
 * the presenter can be constructed with it.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import android.util.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.http.upload.UpLoadProgressListener;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.AnswerSheerAnswerGetter;
import com.jalvolix.utils.TopicAnswerCacheUtils;

import java.util.HashMap;
import java.util.List;

public interface StuPracticeDetailContract {

    /**
     * StuPracticeDetailFragment implements this and supplies setPresenter, setInitData, isActive
     * and the loading and error handling; because that class is abstract, a concrete subclass has
     * to implement the remaining methods.
     */
    interface View extends BaseView<Presenter> {
        void showReadingData(PracticeDetailEntity practiceDetail);

        void showHomeWorkData(PracticeDetailEntity practiceDetail);

        /**
         * setInitCacheMap and setNewCacheMap both take a map from String keys to
         * TopicAnswerCacheEntity, which is the same type getCacheMap returns.
         */
        void setInitCacheMap(HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> hash);

        void setNewCacheMap(HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> hash);

        void setLoadHomeWorkChapterData(PracticeDetailEntity entity);

        /**
         * Error callbacks here and below pair an int error code with a message, matching the
         * showError signature the fragment base implements.
         */
        void showLoadHomeWorkChapterError(int errorCode, String msg);

        void setSubmitLoadChapterDataSuccess(PracticeDetailEntity entity);

        void setSubmitLoadChapterDataError(int errorCode, String msg);

        void showSubmitSuccess();

        void showSubmitError(int errorCode,String msg);

        HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> getCacheMap();

        /**
         * The fragment base stores these three ids in fields its subclasses can read.
         */
        void setInitData(String practicePlanId,String practiceId,String classId);

        void showZipSuccess();

        void showNewCacheError(int errorCode,String msg);

        void showZipError(int errorCode,String msg);

        /**
         * Receives the path of a zip as a String, while the two gather error callbacks that follow
         * take no arguments.
         */
        void onGatherAnswersFinish(String zipPath);

        void onGatherCacheAnswersError();

        void onGatherViewAnswersError();
    }

    /**
     * The presenter built for this contract is StuPracticeDetailPresenter, which its factory
     * constructs from the view, two HTTP services and the three ids.
     */
    interface Presenter extends BasePresenter {
        /**
         * The reading load takes only the plan and practice ids plus paging, while the homework
         * loads that follow also take chapter code, topic code and topic id.
         */
        void loadReadingData(String practicePlanId, String practiceId,int  pageIndex,int pageSize);
        void loadHomeWorkData(String practicePlanId, String practiceId, String chapterCode, String topicCode, String topicId, int pageIndex, int pageSize);
        void loadSubmitChapterData(String practicePlanId, String practiceId, String chapterCode, String topicCode, String topicId, int pageIndex, int pageSize);
        /**
         * The only method here that takes a token and a classId, and it pages by startNumber
         * rather than pageIndex.
         */
        void loadHomeWorkChapterData(String token, String practicePlanId, String practiceId, String classId, String practiceChapterId, int startNumber, int pageSize);
        /**
         * Answer values arrive as a single String, and upload progress is reported to the given
         * UpLoadProgressListener; cancelSubmit is declared separately.
         */
        void submitAnswer(String practicePlanId, String practiceId, String chapterCode, String topicCode, String topicId, String values,UpLoadProgressListener listener);

        /**
         * Initialising the cache takes the plan and practice ids, whereas refreshAnswerCache takes
         * the plan id and a topic code.
         */
        void initAnswerCache(String practicePlanId,String practiceId);

        /**
         * Each gather method returns void and takes its source (answer sheet getters, a list
         * adapter or cached sections) alongside audio and answer lists.
         */
        void gatherHomeWorkAnswerFromSheerView(AnswerSheerAnswerGetter[] answerSheerAnswerGetters, List<String> typeCodes, List<String> knowledgeCodes,List<AudioEntity> audioEntityList,List<AnswerSheerAnswer> cacheValueAnswers,List<ResourceChapterEntity> chapterEntities);

        void gatherHomeWorkAnswerFromLocalCache(List<String> newTypeCodes, List<String> newKnowledgeCodes, List<AudioEntity> audioEntityList, List<AnswerSheerAnswer> cacheAnswers, ArrayMap<String, List<PracticeDetailSectionEntity>> sectionCacheMap, List<ResourceChapterEntity> chapterEntities);

        void gatherMultipleAnswersFromLocalCache(List<Integer> recordValueFind, List<AudioEntity> audioEntityList, List<AnswerSheerAnswer> cacheValueAnswers, List<ResourceTopicEntity> topicEntities);

        void gatherSingleAnswersFromLocalCache(List<Integer> topicCount, List<AudioEntity> audioEntityList, List<AnswerSheerAnswer> cacheValueAnswers, List<PracticeDetailSectionEntity> sectionEntityList);

        void gatherAnswersFromSheerView(BaseQuickAdapter adapter, int cacheSize, List<Integer> typeCodes, List<AudioEntity> audioEntityList, List<AnswerSheerAnswer> cacheValueAnswers);

        /**
         * Takes the audio entity list and an answerId; as with the gather methods, nothing is
         * returned directly.
         */
        void zipFiles(List<AudioEntity> audioEntityList, String answerId);

        void refreshAnswerCache(String practicePlanId,String topicCode);

        void cancelSubmit();
    }
}
