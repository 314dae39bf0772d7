/*
 * Loads a student's sign-in records and submits sign-ins through the sign-in service, then reports
 * each outcome to the view. Requests run on the io scheduler and results come back on the main
 * thread, and each result callback first checks that the view is still active. Responses are
 * sorted three ways: a null body becomes an unknown-request error, an unsuccessful body passes on
 * its flag and message, and a successful one passes on its data.
 */
package com.jalvolix.ui.modulestu.signin;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.CheckSignInEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.SignInService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SignInOfStudentPresenter implements SignInOfStudentContract.Presenter {

    final SignInOfStudentContract.View mView;
    private SignInService mSignInService;

    /**
     * Collects the subscription of each request as it is made.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    SignInOfStudentPresenter(SignInOfStudentContract.View mView, SignInService signInService) {
        this.mView = mView;
        this.mSignInService = signInService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Dagger calls this injected method after construction, which hands the presenter to the view;
     * the fragment cannot make requests before it runs.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void getSignInData(String token, int page, int pageSize) {
        mCompositeDisposable.add(mSignInService.stuCheckSignIn(token, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<CheckSignInEntity>>(){
                    @Override
                    public void onCatchNext(BaseEntity<CheckSignInEntity> entity) {
                        if (mView.isActive()) {
                            // A null response is reported as an unknown-request error rather than
                            // as an empty result.
                            if (null == entity) {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(), apiException.getMessage());
                            } else {
                                if (entity.isSuccess()) {
                                    mView.showSignInData(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors are turned into a code and message by
                        // ApiException.handleException and shown through the view's generic error
                        // path.
                        if (mView.isActive()) {
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Sends the sign-in for one class. Success only notifies the view, which then updates the
     * class it remembered.
     */
    @Override
    public void signIn(String token, String attendId, String classId) {
        mCompositeDisposable.add(mSignInService.signIn(token, attendId, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>(){
                    @Override
                    public void onCatchNext(BaseEntity<Void> entity) {
                        if (mView.isActive()) {
                            if (null == entity) {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showSignInError(apiException.getCode(), apiException.getMessage());
                            } else {
                                if (entity.isSuccess()) {
                                    mView.showSignInSuccess();
                                } else {
                                    mView.showSignInError(entity.getFlag(), entity.getMsg());
                                }
                            }
                        }
                    }

                    // Unlike failed responses, thrown errors go to showError rather than
                    // showSignInError, so the fragment's page rollback also applies if a load-more
                    // is pending.
                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
