/*
 * Pairs the grab-answer view with its presenter. The presenter takes request parameters, a token
 * and several result ids, for loading a topic, grabbing and submitting an answer. The view
 * receives each result as a TopicEntity through the matching show method.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TopicEntity;

public interface GrabAnswerContract {
    interface View extends BaseView<Presenter> {
        void showData(TopicEntity baseEntity);

        void showGrabData(TopicEntity baseEntity);

        void showAnswerGrabData(TopicEntity baseEntity);
    }

    interface Presenter extends BasePresenter {
        void requestData(String token, String topicId,String activeResultId, String classingActiveResultId);

        void requestGrabData(String access_token, String active_resultid,String courseActiveResultId, String grabAnswer, String vote_type);

        void requestGrabAnswerData(String access_token, String active_resultid, String courseActiveResultId, String answer, String vote_type);
    }
}
