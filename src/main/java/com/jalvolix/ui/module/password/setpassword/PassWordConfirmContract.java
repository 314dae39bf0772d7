/*
 * Pairs the view and presenter of the set-new-password screen: the presenter submits phone, code
 * and password, and the view receives a successful RegisterEntity.
 */
package com.jalvolix.ui.module.password.setpassword;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.RegisterEntity;

public interface PassWordConfirmContract {

    interface View extends BaseView<Presenter> {

        void showVerifyData(RegisterEntity verifycode);

    }

    interface Presenter extends BasePresenter {

        void forgetPassword(String phone,String code,String password);

    }
}
