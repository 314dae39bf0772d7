/*
 * Pairs the teacher sign-in view and presenter: the view receives a CheckSignInEntity and a
 * callback with no payload, while the presenter takes tokens and int arguments.
 */
package com.jalvolix.ui.moduletec.signin;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.CheckSignInEntity;

public interface SignInOfTeacherContract {

    interface View extends BaseView<Presenter>{

        void showTeacherData(CheckSignInEntity checkSignInEntity);

        void publishSignInSuccess(Void aVoid);
    }

    interface Presenter extends BasePresenter{

        void attendTeacher(String token,int onoff,int timeoff);

        void saveAttend(String classToken,String studentToken,int timeoff);
    }
}
