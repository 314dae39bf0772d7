/*
 * Pairs the password screen's presenter and view. The presenter requests a verification code for a
 * phone number plus a flag, and the view receives a successful reply through showVerifyData.
 */
package com.jalvolix.ui.module.password;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.RegisterEntity;

public interface PassWordContract {
    interface Presenter extends BasePresenter {
        void verifyMobile(String phone, String flag);
    }
    interface View extends BaseView<Presenter> {
        void showVerifyData(RegisterEntity verifyData);
    }
}
