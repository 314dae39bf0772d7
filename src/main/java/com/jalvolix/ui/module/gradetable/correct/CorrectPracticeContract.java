/*
 * Contract between the practice-correction view and its presenter.
 */
package com.jalvolix.ui.module.gradetable.correct;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

public interface CorrectPracticeContract {


    interface Presenter extends BasePresenter {

        /**
         * Submits one correction, carrying the comment, the single answer, the score, a file path,
         * the member's name and the answer duration.
         */
        void correctPractice(String practiceId, String memberId, String classId,
                             String gradeTableId, String comment, String singleAnswer,
                             double score, String filePath, String memberName, long answerTimeLong);

    }

    interface View extends BaseView<Presenter> {

        /**
         * Passes the screen's ids and the practice's current score to the view.
         */
        void setInitData(String practiceId, String memberId, String classId,
                         String gradeTableId, double practiceScore);

        /**
         * 展示提交成功页面
         */
        void showSubmitSuccess();
    }
}
