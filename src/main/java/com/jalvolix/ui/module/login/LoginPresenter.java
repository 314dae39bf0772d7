/*
 * Runs the two login requests against UserSystemService and reports the results to the view:
 * verifyMobile checks registration, and login sends the phone number and password hash. Each
 * subscription is added to mCompositeDisposable, runs its request on the io scheduler and delivers
 * callbacks on the main thread. Every callback first checks mView.isActive and drops the result
 * when the view is gone. setupListeners must run after construction so the view receives this
 * presenter.
 */
package com.jalvolix.ui.module.login;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.oldstyle.LoginEntity;
import com.jalvolix.entity.oldstyle.OldBaseEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter for the login screen. Requests run on the io scheduler and answer on the main thread.
 */
public class LoginPresenter implements LoginContract.Presenter {

    final LoginContract.View mView;

    private UserSystemService mUserSystemService;

    /**
     * Holds each request's subscription so they can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    LoginPresenter(LoginContract.View view, UserSystemService userSystemService) {
        mView = view;
        mUserSystemService = userSystemService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Run by method injection after the constructor; it is the only place where the view learns of
     * this presenter.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    /**
     * 验证手机是否注册：成功表示已注册，flag 4 提示注册，其它 flag 交给 showError
     */
    @Override
    public void verifyMobile(final String phone) {
        mCompositeDisposable.add(mUserSystemService.getVerifyMobile(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<OldBaseEntity>() {
                    @Override
                    public void onCatchNext(OldBaseEntity entity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Success continues to login, flag ACCOUNT_NU_REGIST leads to the register
                        // prompt, and any other failing flag goes to showError with the server's
                        // message.
                        if (entity.isSuccess()) {
                            // No hideLoading here: the submit animation keeps running while the
                            // view starts the login request.
                            mView.showVerifyMobile(phone);
                        } else if (entity.getFlag() == ApiCode.APPFlag.ACCOUNT_NU_REGIST) {
                            mView.showUnRegister(phone);
                        } else {
                            mView.showError(entity.getFlag(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Turns any thrown error into a code and message the view can show.
                        ApiException apiException = ApiException.handleException(e);
                        mView.showError(apiException.getCode(), apiException.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void login(String phone, String password) {
        mCompositeDisposable.add(mUserSystemService.getLogin(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<LoginEntity>() {
                    @Override
                    public void onCatchNext(LoginEntity entity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // A null entity skips both branches but still reaches hideLoading, so the
                        // animation stops in every case.
                        if (entity != null) {
                            if (entity.isSuccess()) {
                                mView.showLoginData(entity);
                            } else {
                                mView.showError(entity.getFlag(), entity.getMsg());
                            }
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException apiException = ApiException.handleException(e);
                        mView.showError(apiException.getCode(), apiException.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
