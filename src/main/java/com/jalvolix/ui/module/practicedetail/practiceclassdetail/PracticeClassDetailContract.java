/*
 * Defines the view and presenter pair for the class detail screen. The presenter issues paged
 * student list, answer detail and like requests, and the view receives each result or error
 * through its matching callback.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.StudentListEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;

/**
 * 描述：练习班级详情页面的契约类
 */

public interface PracticeClassDetailContract {

    interface View extends BaseView<Presenter> {

        void showList(BaseEntity<StudentListEntity> baseEntity);

        void showCheckQuestionAnswerSuccess(UserAnswerEntity entity);

        void showCheckQuestionAnswerError(int flag,String msg);


        void setInitData(String practiceId, String showType, String practicePlanId, String classId);

        void showLikeSuccess();

        void showLikeError(int flag,String msg);
    }

    interface Presenter extends BasePresenter {

        /**
         * The fragment passes page numbers starting at 1 and passes isSubmit as "", "Y" or "N"
         * from its filter buttons.
         */
        void loadList(String token, String practicePlanId, String practiceId,String classId,String isSubmit, int mPage, int mPageSize);

        void checkQuestionAnswerDetail(String token,String practiceScoreId);

        void likePractice(String token,String practiceMemberRelId);
    }

}
