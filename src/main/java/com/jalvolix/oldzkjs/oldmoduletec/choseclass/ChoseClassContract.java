/*
 * Pairs the class selection screen's view and presenter: the presenter's requestData fetches
 * classes with a user token and hands the response to the view's showData.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.ClassEntity;

public interface ChoseClassContract {
    interface View extends BaseView<Presenter>{
        /**
         * 展示班级信息
         * @param mClassEntity
         */
        void showData(ClassEntity mClassEntity);
    }

    interface Presenter extends BasePresenter{
        void requestData(String token);
    }
}
