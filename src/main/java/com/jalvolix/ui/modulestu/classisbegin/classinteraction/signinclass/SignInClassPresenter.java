/*
 * Runs the class sign-in screen's two network calls on the OnClassingService and routes each
 * result to the view. One call checks the sign-in data for a class and the other performs the
 * sign-in. Both subscribe on the IO scheduler and deliver on the Android main thread, and every
 * subscription is added to the one CompositeDisposable this presenter owns. The view gets this
 * presenter through setupListeners, which runs after the constructor during injection. Each result
 * and error callback first asks the view whether it is active and does nothing when it is not.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassSignInDataEntity;
import com.jalvolix.entity.newstyle.ClassSignInEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SignInClassPresenter implements SignInClassContract.Presenter {
    /**
     * Collects the subscription of each checkSignIn and signIn call; it is created once, in the
     * constructor.
     */
    private CompositeDisposable mCompositeDisposable;
    private OnClassingService mOnClassingService;
    final SignInClassContract.View mView;

    @Inject
    SignInClassPresenter(SignInClassContract.View view,OnClassingService onClassingService) {
        mOnClassingService=onClassingService;
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection runs this after construction, handing the view this presenter so the view
     * can call checkSignIn and signIn.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    /**
     * Fetches the sign-in data for classId with the given token. A successful response passes its
     * data to showSignInData; a response that is not successful shows its flag and message as an
     * error code and text.
     */
    @Override
    public void checkSignIn(String token, String classId) {
        // The request runs on an IO thread while the callbacks below run on the main thread, so
        // the view methods they call are invoked on the main thread.
        mCompositeDisposable.add(mOnClassingService.checkSignIn(token,classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<ClassSignInDataEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<ClassSignInDataEntity> entity) {
                        // When the view reports it is not active, the response is ignored and no
                        // view method is called.
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showSignInData(entity.getData());
                                } else {
                                    // A failed response's flag is reused as the error code the
                                    // view receives.
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                // A null response is not passed to the view. It becomes an error
                                // whose code and message come from handleException(ApiCode.Request.UNKNOWN).
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(), apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Any error the stream signals is turned by handleException into an
                            // ApiException, whose code and message reach the same showError as a
                            // failed response.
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
     * Performs the sign-in for classId, following checkSignIn step for step; only the service call
     * differs, and success data goes to showSignInSuccess.
     */
    @Override
    public void signIn(String token, String classId) {
        mCompositeDisposable.add(mOnClassingService.onClassingSignIn(token,classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<ClassSignInEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<ClassSignInEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showSignInSuccess(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                // A null response is handled as in checkSignIn, as an error built
                                // from ApiCode.Request.UNKNOWN.
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(), apiException.getMessage());
                            }
                        }
                    }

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
