package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;

/**
 * Ties the answer-detail fragment (View) to its presenter.
 */
public interface PracticeAnswerDetailContract {

    interface View extends BaseView<Presenter>{
        void showPracticeReadAnswer(PracticeDetailEntity practiceDetailEntity);

        void showPracticeWorkAnswer(PracticeDetailEntity practiceDetailEntity);

        /**
         * Takes the same six values the module provides, in the same order.
         */
        void setInitData(String practiceId, String planId, String chapterId, String classId,
                         String memberId, String showType);

    }

    /**
     * There are two loaders. Read answers take no show type, while work answers pass showType
     * through. page and size are paging arguments.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取练习熟记答案
         * @param practiceId
         * @param planId
         * @param chapterId
         * @param classId
         * @param memberId
         * @param page
         * @param size
         */
        void loadPracticeReadAnswer(String practiceId, String planId,String chapterId,
                                      String classId, String memberId,
                                      int page, int size);

        /**
         * 获取笔记答案
         * @param practiceId
         * @param planId
         * @param chapterId
         * @param classId
         * @param memberId
         * @param showType
         * @param page
         * @param size
         */
        void loadPracticeWorkAnswer(String practiceId, String planId,String chapterId,
                                      String classId, String memberId, String showType,
                                      int page, int size);

    }

}
