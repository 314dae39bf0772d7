/*
 * Pairs the screen's presenter and view: the view submits token, class id and entered code through
 * requestData, and the presenter answers through showData on success.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseEntity;

/**
 * 描述： 课程签到
 */
public interface StuVerifyContract {
    interface Presenter extends BasePresenter {
     void requestData(String token,String classid,String input_code);
    }
    interface View extends BaseView<Presenter> {
        void showData(CourseEntity courseEntity);
    }
}
