/*
 * Pairs the teacher topic screen's presenter, which requests data by token and class id, with a
 * view that renders a CourseAttEntity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse.teastarttopic;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;

public interface TeaTopicContract {

    interface Presenter extends BasePresenter {
        void requestData(String token,String classing_id);
    }

    interface View extends BaseView<Presenter> {
        void showData(CourseAttEntity classEntity);
    }

}
