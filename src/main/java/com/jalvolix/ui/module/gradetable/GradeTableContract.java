/*
 * Pairs a grade-table view with its presenter: presenter load methods take teacher, plan, practice
 * and person or class ids plus a show type, and the view receives results through its show
 * methods.
 */
package com.jalvolix.ui.module.gradetable;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.GradeTableAnswerListEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.SortMemberListEntity;

public interface GradeTableContract {
    interface View extends BaseView<Presenter> {
        /**
         * Gives the view the same launch values the activity passes to the module.
         */
        void setInitData(String practiceId, String practicePlanId, String classId, String showType, boolean isSubmit);
        void showReadingGrade(PracticeDetailEntity homeWorkListDetailEntity);
        void showStuList(SortMemberListEntity sortMemberEntity);
        void showHomeWorkFromStu(GradeTableAnswerListEntity gradeTableAnswerListEntity);
        void showHomeWorkFromTec(GradeTableAnswerListEntity gradeTableAnswerListEntity);
        void showOperationPraiseSuccess();
    }
    interface Presenter extends  BasePresenter{
        /**
         * Paged by pagesize and pageindex; loadHomeWorkListByTec is paged as well, while
         * loadStuList and loadHomeWorkListByStu take no paging.
         */
        void loadReadingGrade(String teacherId, String practicepPlanId, String practiceId, String personId, String showType, int pagesize, int pageindex);
        void loadStuList(String teacherId, String practicepPlanId, String practiceId, String personId, String showType);
        void loadHomeWorkListByStu(String teacherId,String practicepPlanId,String practiceId,String classId,String showType);
        void loadHomeWorkListByTec(String teacherId,String practicepPlanId,String practiceId,String classId,String showType,int pagesize,int pageindex);
        /**
         * Success is reported through View.showOperationPraiseSuccess.
         */
        void operationLike(String practiceanswerId,String operation);
    }
}
