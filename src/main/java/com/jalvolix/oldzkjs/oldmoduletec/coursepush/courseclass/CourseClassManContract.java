/*
 * Contract between the class member screen's view and its presenter: the presenter loads a class's
 * members from a token and class id, and the view receives the resulting entity through showData.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;

public interface CourseClassManContract {
    interface View extends BaseView<Presenter> {
        void showData(CourseManageEntity entity);
    }
    interface Presenter extends BasePresenter {
        void requestData(String token,String classingId);
    }
}
