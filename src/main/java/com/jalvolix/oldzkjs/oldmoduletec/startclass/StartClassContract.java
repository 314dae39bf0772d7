/*
 * Pairs the start-class presenter, which requests course data by token and two ids, with the view
 * that receives the resulting CourseEntity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseEntity;

public interface StartClassContract {

    interface Presenter extends BasePresenter{
        void requestData(String token, String challengeid,String onclassingid);
    }

    interface View extends BaseView<Presenter>{
        void showData(CourseEntity result);
    }
}
