/*
 * Defines the two-step exchange between fragment and presenter. The presenter's verifyMobile
 * answers with showVerifyMobile or showUnRegister. Only after verification does the view call
 * login, whose result arrives through showLoginData.
 */
package com.jalvolix.ui.module.login;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.LoginEntity;

/**
 * 登录：先确认手机号已注册，再用手机号和密码登录
 */
public interface LoginContract {

    interface View extends BaseView<Presenter> {

        /**
         * 手机号已注册，可以登录
         */
        void showVerifyMobile(String phone);

        /**
         * 手机号未注册，提示去注册
         */
        void showUnRegister(String phone);

        void showLoginData(LoginEntity loginEntity);
    }

    interface Presenter extends BasePresenter {

        void verifyMobile(String phone);

        void login(String phone, String password);
    }
}
