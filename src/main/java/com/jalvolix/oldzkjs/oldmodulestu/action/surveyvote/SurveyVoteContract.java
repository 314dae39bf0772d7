/*
 * Contract between the survey-vote view and its presenter. All three presenter calls carry the
 * token, topic id, active relation id and topic box id. The result request adds a vote result id,
 * and the start call adds that id plus an attend score and an answer. The view has one callback
 * for each entity type it can receive: topic, question and vote result.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.oldzkjs.entity.VoteResultEntity;

public interface SurveyVoteContract {

    interface View extends BaseView<Presenter> {
        void showData(TopicEntity entity);
        void startStuVoteData(QuesetionEntity entity);
        void showResultData(VoteResultEntity entity);
    }

    interface Presenter extends BasePresenter {

        void requestData(String token, String topicId,String activeRelId, String topicBoxId);   //投票

        void startStuVoteData(String token, String topicId,String activeRelId, String topicBoxId,String voteResultId,String attendScore,String answer);   //开始投票

        void requestResultData(String token, String topicId,String activeRelId, String topicBoxId,String voteResultId);   //获取投票结果数据
    }
}
