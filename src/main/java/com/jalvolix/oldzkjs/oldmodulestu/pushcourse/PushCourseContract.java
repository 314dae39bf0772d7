/*
 * Pairs a presenter, which fetches course attachments by token, relation id and topic flag, with a
 * view that displays the result.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;

public interface PushCourseContract {
    interface Presenter extends BasePresenter {
        void requestData(String token,String courseAttRelId,String isContainTopic);
    }

    interface View extends BaseView<Presenter> {
        void showData(CourseAttEntity courseAttEntity);
    }
}
