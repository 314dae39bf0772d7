/*
 * Pairs the view and presenter roles: the view shows a BaseEntity or an integer error flag, and
 * the presenter exposes requestData.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.BaseEntity;

/**
 * 这是教师端课中主页
 */

public interface TeaHomeContract {
    interface View extends BaseView<Presenter> {
        void showData(BaseEntity homeEntity);

        void showErrorFlag(int errorFlag);
    }

    interface Presenter extends BasePresenter {
        void requestData();
    }
}
