/*
 * Pairs the grade detail view, which renders a score summary and a per-chapter answer list, with a
 * presenter that loads both using an access token and the practice, plan and class ids.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.GradeDetailEntity;
import com.jalvolix.entity.newstyle.GradeTableAnswerListEntity;

public interface GradeDetailContract {

    interface View extends BaseView<Presenter> {

        void showDetail(GradeDetailEntity gradeEntity);

        void showStuAnswerList(GradeTableAnswerListEntity gradeTableAnswerListEntity);

        /**
         * Supplies the ids and show type that the view later passes back into the presenter's load
         * calls.
         */
        void setInitData(String practiceId, String practicePlanId, String classId, String showType);
    }

    interface Presenter extends BasePresenter {

        void loadDetail(String accessToken, String practiceId, String practicePlanId, String classId);

        void loadStuAnswerList(String accessToken, String practiceId, String practicePlanId,
                               String classId, String memberId);
    }
}
