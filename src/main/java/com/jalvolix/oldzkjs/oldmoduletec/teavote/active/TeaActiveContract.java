/*
 * Pairs the view and presenter roles for the class-activity screen; the view's only call of its
 * own renders one TopicEntity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.active;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TopicEntity;

public interface TeaActiveContract {

    interface View extends BaseView<Presenter> {
        void showData(TopicEntity topicEntities);
    }

    interface Presenter extends BasePresenter {

    }
}
