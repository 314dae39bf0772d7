/*
 * Pairs the registration screen's view and presenter interfaces. The presenter starts
 * registration, verification-code requests and the Eesemo follow-up, and reports results back
 * through the view's show methods.
 */
package com.jalvolix.ui.module.register;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.RegisterEntity;

public interface RegisterContract {

    interface View extends BaseView<Presenter> {

        void showRegisterData(RegisterEntity registerEntity);

        void showVerifyData(RegisterEntity registerEntity);

        void showEeseMoData(RegisterEntity registerEntity);

        /**
         * Hands the view a starting phone value to hold for its form.
         */
        void setInitData(String phone);
    }

    interface Presenter extends BasePresenter {

        void registerData(String phone, String verifyCode, String password, String source);

        void verifyMobile(String phone, String action);

        void registerEesemo(String token);
    }
}
