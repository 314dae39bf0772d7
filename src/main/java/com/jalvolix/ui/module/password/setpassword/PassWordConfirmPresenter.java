/*
 * Sends the reset request through UserSystemService off the main thread and reports the outcome to
 * the view on the main thread. Construction stores the view and the service, and the injected
 * setupListeners then registers the presenter with the view. Each request's subscription is held
 * in one CompositeDisposable, which unsubscribe clears.
 */
package com.jalvolix.ui.module.password.setpassword;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.oldstyle.RegisterEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PassWordConfirmPresenter implements PassWordConfirmContract.Presenter {


    final PassWordConfirmContract.View mView;

    private CompositeDisposable mCompositeDisposable;
    private UserSystemService mUserSystemService;

    @Inject
    PassWordConfirmPresenter(PassWordConfirmContract.View mView, UserSystemService userSystemService){
        this.mView = mView;
        mCompositeDisposable=new CompositeDisposable();
        this.mUserSystemService=userSystemService;
    }

    /**
     * Runs after construction as an injected method, so the view receives this presenter only once
     * it is fully built.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void forgetPassword(String phone, String code, String password) {
        // Adding the observer returned by subscribeWith lets unsubscribe cancel the call before
        // its callbacks run.
        mCompositeDisposable.add(mUserSystemService.forgetPassword(phone,code,password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<RegisterEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // ApiException.handleException maps any failure into a code and message
                        // for the view.
                        ApiException exception = ApiException.handleException(e);
                        mView.showError(exception.getCode(),exception.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onCatchNext(RegisterEntity registerEntity) {
                        // A successful response goes to showVerifyData, and an unsuccessful one
                        // goes to showError with its flag and message. A null response reaches
                        // neither; only hideLoading runs.
                        if (null != registerEntity) {
                            String msg = registerEntity.getMsg();
                            if (registerEntity.isSuccess()) {
                                mView.showVerifyData(registerEntity);
                            } else {
                                mView.showError(registerEntity.getFlag(), msg);
                            }
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Drops the pending request so that no callback reaches the view; the presenter stays usable.
     */
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
