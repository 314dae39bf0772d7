/*
 * Pairs the course-list presenter, which fetches one page of courses for a token, with the view
 * that receives the result.
 */
package com.jalvolix.oldzkjs.matedata.matecourse;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.OldCourseEntity;

public interface MateCourseContract {

    interface Presenter extends BasePresenter {

        void requestData(String token, int currentPage, int pageSize);
    }

    interface View extends BaseView {
        void showData(OldCourseEntity entity);
    }
}
