/*
 * Pairs the join-class view and presenter: the presenter sends the token, class id, real name and
 * student number, and the view receives the successful response.
 */
package com.jalvolix.ui.modulestu.joinclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;

public interface JoinClassContract {

    interface View extends BaseView<Presenter> {
        void showJoinClass(BaseEntity baseEntity);
    }

    interface Presenter extends BasePresenter {
        void joinClass(String token, String classId, String truename, String studentNum);
    }
}
