/*
 * Pairs the start-topic view and presenter: the presenter loads a course by token and id, and the
 * view receives the CourseAttEntity through showData.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart.startopic;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;

public interface StartTopicContract {
    interface View extends BaseView<Presenter> {

        void showData(CourseAttEntity entity);

    }

    interface Presenter extends BasePresenter {
        void requestData(String token, String courseId);
    }
}
