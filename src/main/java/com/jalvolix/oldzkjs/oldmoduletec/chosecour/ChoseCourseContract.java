/*
 * Pairs the screen's view and presenter: the presenter fetches course data for a token, and the
 * view displays the returned CourseEntity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseEntity;

public interface ChoseCourseContract {
    interface View extends BaseView<Presenter>{
        void showData(CourseEntity courseEntity);
    }

    interface Presenter extends BasePresenter{
        void requestData(String token);
    }
}
