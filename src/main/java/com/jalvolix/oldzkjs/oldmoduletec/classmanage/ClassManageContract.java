/*
 * Pairs the class-management view with its presenter. requestData answers through showData and
 * requestGoData through showGoData, while failures from either go to the view's showError.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;

public interface ClassManageContract {
    interface View extends BaseView<Presenter>{

       void showData(CourseManageEntity entity);

       void showGoData(CourseManageEntity entity);
    }

    interface Presenter extends BasePresenter{
        void requestData(String mToken, String classIds, String subID);

        void requestGoData(String mToken, String classingId);
    }
}
