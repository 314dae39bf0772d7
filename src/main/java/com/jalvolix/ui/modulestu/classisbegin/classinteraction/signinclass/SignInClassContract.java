/*
 * Pairs the sign-in screen's view and presenter. The presenter checks sign-in state or signs in
 * for a token and class id, and the view receives either the check data or the sign-in result.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.ClassSignInDataEntity;
import com.jalvolix.entity.newstyle.ClassSignInEntity;

public interface SignInClassContract {
	interface View extends BaseView<Presenter> {

		void showSignInData(ClassSignInDataEntity entity);

		void showSignInSuccess(ClassSignInEntity entity);
	}

	interface Presenter extends BasePresenter{

		void checkSignIn(String token, String onClassingId);

		void signIn(String token, String onClassingId);
	}
}
