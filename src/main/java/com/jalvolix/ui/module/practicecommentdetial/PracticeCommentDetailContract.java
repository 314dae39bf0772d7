/*
 * Pairs the presenter and the view of the practice comment detail screen. The view's taps call the
 * presenter's load, like, comment and answer-detail requests. The presenter answers through
 * setCommentList, setPlanId and the success and error callbacks, and every error callback carries
 * a code and a message.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.StuHomeWorkDetail;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;

public interface PracticeCommentDetailContract {

    interface Presenter extends BasePresenter {
        /**
         * In the fragment, page starts at 1, goes up by one per load-more and returns to 1 after a
         * sent comment; pageSize is 10.
         */
        void loadComment(String token,String memberId,String practicePlanId,int page,int pageSize);

        void likePractice(String token,String practiceMemberRelId);

        void commentPractice(String token,String practiceMemberId,String content);

        void checkQuestionAnswerDetail(String token,String practiceScoreId);

        StudentEntity getStudentEntity();
    }

    interface View extends BaseView<Presenter> {

        void setCommentList(StuHomeWorkDetail data);

        void setPlanId(String planId);

        void showCommentSuccess();

        void showCommentError(int code,String msg);

        void showLikeSuccess();

        void showLikeError(int code,String msg);

        void showCheckQuestionAnswerSuccess(UserAnswerEntity data);

        void showCheckQuestionAnswerError(int code,String msg);
    }
}
