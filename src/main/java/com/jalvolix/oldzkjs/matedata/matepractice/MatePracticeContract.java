/*
 * Declares the practice-list view and presenter roles: requestData asks for one page of topics by
 * user, topic type, page number and page size, and the view takes the result through showData.
 */
package com.jalvolix.oldzkjs.matedata.matepractice;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.OldCourseEntity;

public interface MatePracticeContract {

    interface View extends BaseView {

        void showData(OldCourseEntity entity);
    }

    interface Presenter extends BasePresenter {

        void requestData(String userId, String topicType, int currentPage, int pageSize);
    }


}
