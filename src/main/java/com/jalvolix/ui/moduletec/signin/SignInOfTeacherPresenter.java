/*
 * Connects the teacher sign-in screen to SignInService. attendTeacher fetches one page of classes,
 * and saveAttend publishes a sign-in for a set of class ids. Each request runs on the io scheduler
 * and delivers on the main thread. Results go to the view only while isActive reports it attached:
 * success payloads go to showTeacherData or publishSignInSuccess, and failures go to showError.
 * Every subscription is kept in one CompositeDisposable.
 */
package com.jalvolix.ui.moduletec.signin;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.CheckSignInEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.SignInService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 签到 Presenter
 */
public class SignInOfTeacherPresenter implements SignInOfTeacherContract.Presenter {

    final SignInOfTeacherContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private SignInService mSignInService;
    @Inject
    SignInOfTeacherPresenter(SignInOfTeacherContract.View mView, SignInService signInService) {
        this.mView = mView;
        // Holds every request this presenter starts, so they can be disposed together.
        this.mCompositeDisposable = new CompositeDisposable();
        mSignInService = signInService;
    }



    /**
     * Dagger calls this injected method after construction; it hands this presenter to the view,
     * which needs it before its first request.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void attendTeacher(String token, int currentPage, int pageSize) {
        mCompositeDisposable.add(mSignInService.tecCheckSignIn(token, currentPage, pageSize)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<BaseEntity<CheckSignInEntity>>() {
            @Override
            public void onNext(BaseEntity<CheckSignInEntity> checkSignInEntityBaseEntity) {
                // Results that arrive after the view has detached are dropped.
                if (mView.isActive()) {
                    if (checkSignInEntityBaseEntity != null) {
                        // A non-success response passes the server's flag and message to
                        // showError.
                        if (checkSignInEntityBaseEntity.isSuccess()) {
                            mView.showTeacherData(checkSignInEntityBaseEntity.getData());
                        }else {
                            mView.showError(checkSignInEntityBaseEntity.getFlag(),
                                    checkSignInEntityBaseEntity.getMsg());
                        }
                    }else {
                        // A null response is reported as an unknown request error.
                        ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                        mView.showError(exception.getCode(), exception.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView.isActive()) {
                    ApiException exception = ApiException.handleException(e);
                    mView.showError(exception.getCode(), exception.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    // 然后进行签到
    @Override
    public void saveAttend(String token, String idString, int singInTime) {
        // idString holds one class id or several comma-joined ids, as built by the fragment.
        mCompositeDisposable.add(mSignInService.publishSignIn(token, idString, singInTime)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<BaseEntity<Void>>() {
            @Override
            public void onNext(BaseEntity<Void> voidBaseEntity) {
                if (mView.isActive()) {
                    // A null response calls nothing on the view, unlike attendTeacher, which
                    // reports an unknown request error.
                    if (voidBaseEntity != null) {
                        if (voidBaseEntity.isSuccess()) {
                            mView.publishSignInSuccess(voidBaseEntity.getData());
                        } else {
                            mView.showError(voidBaseEntity.getFlag(), voidBaseEntity.getMsg());
                        }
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
