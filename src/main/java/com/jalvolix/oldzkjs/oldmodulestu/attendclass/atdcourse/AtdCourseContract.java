/*
 * Pairs the view and presenter roles of the pushed-course screen: requestData takes a token and
 * classing id, and results come back through showData.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdcourse;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CoursePushEntity;

/**
 * 推送课程
 */

public interface AtdCourseContract {

    interface View extends BaseView<Presenter>{

        void showData(CoursePushEntity baseEntity);
    }

    interface Presenter extends BasePresenter{

        void requestData(String token,String onClassingId);
    }
}
