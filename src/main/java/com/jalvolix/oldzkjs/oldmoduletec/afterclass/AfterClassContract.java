/*
 * Pairs the two roles of the after-class screen: the presenter fetches the summary by token and
 * classing id, and the view shows the resulting AfterCourseEntity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.AfterCourseEntity;

/**
 * MVP：协议
 */

public interface AfterClassContract {

    interface View extends BaseView<Presenter> {
        void showData(AfterCourseEntity baseEntity);
    }

    interface Presenter extends BasePresenter {
        void requestData(String token,String mClassingId);
    }
}
