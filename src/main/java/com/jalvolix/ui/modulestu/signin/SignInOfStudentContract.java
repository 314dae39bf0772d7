/*
 * Pairs the view and presenter roles of the student sign-in screen. The presenter loads paged
 * sign-in records and submits a sign-in, and the view receives the records, a success, or a
 * failure code and message.
 */
package com.jalvolix.ui.modulestu.signin;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.CheckSignInEntity;

public interface SignInOfStudentContract {
    interface View extends BaseView<Presenter> {
        /**
         * 签到记录
         * @param signInEntity
         */
        void showSignInData(CheckSignInEntity signInEntity);

        /**
         * 签到成功
         */
        void showSignInSuccess();

        /**
         * 签到失败
         */
        void showSignInError(int code, String message);
    }

    interface Presenter extends BasePresenter{
        /**
         * 获取签到数据
         * @param page
         * @param pageSize
         */
        void getSignInData(String token, int page, int pageSize);

        /**
         * 签到
         * @param attendId
         * @param classId
         */
        void signIn(String token, String attendId, String classId);
    }
}
