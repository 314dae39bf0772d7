/*
 * Pairs the start-course view and presenter: requestData loads a course by token and id, and the
 * view receives the resulting CourseAttEntity through showData.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;

public interface StartCourseContract {
    interface View extends BaseView<Presenter> {
        void showData(CourseAttEntity entity);
    }

    interface Presenter extends BasePresenter {
        void requestData(String token, String courseid);
    }
}
