/*
 * Pairs the offline view and presenter: the view gets course data through showData, and the
 * presenter is asked for data by course id, type and page.
 */
package com.jalvolix.ui.module.offline;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseEntity;

public interface OffLineContract {

    interface View extends BaseView<Presenter>{
        void showData(CourseEntity courseEntity);
    }

    interface  Presenter extends BasePresenter{
        void requestData(String courseId, int type, int page);
    }
}
