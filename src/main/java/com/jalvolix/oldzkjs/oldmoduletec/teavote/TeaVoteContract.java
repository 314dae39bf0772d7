/*
 * Defines the contract between the vote screen's display and its data loading. View methods
 * receive result entities to show. Presenter methods take school, teacher, session, user, vote and
 * course ids, plus paging numbers or a score, to request those results.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.BaseEntity;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.oldzkjs.entity.GrabAnswerEntity;
import com.jalvolix.oldzkjs.entity.MemberEntity;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;
import com.jalvolix.oldzkjs.entity.VoteResultEntity;

public interface TeaVoteContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示数据
         */
        void showData(CourseAttEntity entity);

        /**
         * 显示数据
         */
        void showSurvData(VoteResultEntity entity);

        /**
         * 显示数据
         */
        void showVoteData(GrabAnswerEntity entity);

        /**
         * 显示评分数据
         */
        void showScoreData(GrabAnswerEntity entity);

        /**
         * 显示数据
         */
        void showMemberData(GrabAnswerEntity entity);

        /**
         * Receives the entity returned after a vote is ended.
         */
        void showEndVoteData(QuesetionEntity entity);

        /**
         * Receives a single student's member entity.
         */
        void showStudentData(MemberEntity entity);

        /**
         * Receives the result of a cancel request as a plain BaseEntity.
         */
        void showCancelData(BaseEntity entity);
    }

    interface Presenter extends BasePresenter {

        void requestActiveData(String schoolId, String sessionId, String userId);

        void requestSurvData(String schoolId, String teacherId, String sessionId, String voteId, String userId);

        /**
         * currentPageNum selects the page and numPerPage its size.
         */
        void requestNewData(String schoolId, String teacherId, String sessionId, int currentPageNum, int numPerPage);

        void requestVoteData(String schoolId, String teacherId, String sessionId, String voteId, String userId);

        /**
         * Sends a score for the vote identified by vid.
         */
        void requestVoteScoreData(String schoolId, String teacherId, String sessionId, String vid, int score);

        void requestMemberData(String schoolId, String courseId, String classId);

        void requestEndVoteData(String schoolId, String courseId, String voteId);

        void requestStuData(String schoolId, String userId);

        void requestCancelData(String schoolId, String userId);

    }

}
