/*
 * Defines the two roles of the add-vote screen: the presenter sends a new vote request, and the
 * view receives the created QuesetionEntity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;

public interface AddVoteContract {

    interface View extends BaseView<Presenter> {
        void showData(QuesetionEntity t);

    }

    interface Presenter extends BasePresenter {
        /**
         * answers is a JSON array string of option texts, and integral carries the score.
         */
        void requestNewCreateVote(final String token, final String courseid, final String topic,final String answers, final double integral, final String qtype, final int longtime, final String source);

    }
}
