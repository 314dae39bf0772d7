/*
 * Pairs the view and presenter of the sign-in detail screen. The presenter loads a page of
 * students or changes one student's attendance, then reports back through the view's show, success
 * and failure callbacks.
 */
package com.jalvolix.ui.module.signIndetail;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.SignInStuListEntity;

public interface SignInDetailContract {
    interface View extends BaseView<Presenter> {

        void setInitData(String attendId, String classId, String className);

        void showMemberData(SignInStuListEntity entity);

        void updateAttendSuccess(Void data);

        /**
         * flag carries the response or ApiException code, and msg is the text that goes with it.
         */
        void updateAttendFail(int flag, String msg);
    }

    interface Presenter extends BasePresenter {
        void getSignInList(String token, String attendId, String classId, int mCurrentPage, int mPageSize);

        void updateAttend(String token, String attendId, String classAttendId, String memberId, String isAttend);
    }
}
