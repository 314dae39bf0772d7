/*
 * Pairs the presenter and view interfaces for the practice detail screen. The presenter loads
 * practice and next-chapter data, zips and uploads audio, and submits answers. The view receives
 * the loaded data and the success or error outcome of each of those steps.
 */
package com.jalvolix.ui.module.practicedetail;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.ChapterEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.http.upload.ProgressListener;
import com.jalvolix.http.upload.UpLoadProgressListener;

import java.util.List;

public interface PracticeDetailContract {
    interface Presenter extends BasePresenter{
        void loadPracticeData(String practiceId, String planId, String classId, String source);

        void upLoadRecodeFiles(String planId, String practiceId,List<AudioEntity> audioEntities, String referenceId, String sourceType);
        void zipFiles(List<AudioEntity> audioEntities,String topicId);
        void submitTopicAnswer(String planId, String practiceId, String referenceId, String roomName, String sourceType, String questionId);
        /**
         * The two submit variants take the same ids and differ only in the type of progress
         * listener they report through.
         */
        void submitAnswer2(String planId, String practiceId, String referenceId, String master, String roomName, String sourceType, UpLoadProgressListener upLoadProgressListener);
        void submitAnswer(String planId, String practiceId, String referenceId, String master, String roomName, String sourceType, ProgressListener progressListener);

        void cancelSubmit();

        void loadNextChapterData(String nextChapterId, String planId, String practiceId, String classId, String sourceType);
    }
    /**
     * Upload, submit and zip each report through a matching success callback and error callback,
     * and implementations handle both.
     */
    interface View extends BaseView<Presenter>{
        void setPracticeData(PracticeEntity practiceEntity);

        void setInitData(String practiceId, String planId,  String sourceType, String showType, String classId);

        void showUploadFail(String msg);

        void showUploadSuccess();

        void showSubmitSuccess();

        void showSubmitError(int code, String msg);

        void setNextChapterData(ChapterEntity chapterEntity);

        void showZipError(int code, String msg);

        void showZipSuccess();

        void doOnBackPressed();
    }

}
