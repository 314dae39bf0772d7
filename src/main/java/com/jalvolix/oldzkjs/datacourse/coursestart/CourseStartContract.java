/*
 * Pairs the course start view, which receives a CourseAttEntity, with a presenter that loads one
 * by token and course id.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;

/**
 * 功能：课程开始页的view与presenter约定
 */
public interface CourseStartContract {
    interface View extends BaseView<Presenter> {

        void showData(CourseAttEntity entity);
    }

    interface Presenter extends BasePresenter {

        void requestData(String token, String courseid);
    }
}
