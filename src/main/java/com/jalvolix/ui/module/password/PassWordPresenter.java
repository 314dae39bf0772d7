/*
 * Requests a verification code for the password screen and reports the outcome to the view.
 * verifyMobile runs the service call on the IO scheduler, delivers the result on the Android main
 * thread, and keeps the subscription in a CompositeDisposable so unsubscribe can cancel it. A
 * successful reply goes to showVerifyData, while an unsuccessful reply or a thrown error goes to
 * showError. hideLoading follows in either case.
 */
package com.jalvolix.ui.module.password;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.oldstyle.RegisterEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PassWordPresenter implements PassWordContract.Presenter {

    final PassWordContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private UserSystemService mUserSystemService;

    @Inject
    PassWordPresenter(PassWordContract.View view, UserSystemService userSystemService) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mUserSystemService=userSystemService;
    }

    /**
     * Runs through member injection right after the constructor, registering this presenter with
     * the view.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void verifyMobile(String phone, String flag) {
        // Each call adds a new subscription without cancelling earlier ones, so two taps send two
        // requests.
        mCompositeDisposable.add(mUserSystemService.getVerifyCode(phone, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<RegisterEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // The throwable is turned into an ApiException, whose code and message go
                        // to the view.
                        ApiException apiexception = ApiException.handleException(e);
                        mView.showError(apiexception.getCode(), apiexception.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onCatchNext(RegisterEntity userEntity) {
                        // A null reply skips both branches but still hides loading.
                        if (userEntity != null) {
                            String msg = userEntity.getMsg();
                            if (userEntity.isSuccess()) {
                                mView.showVerifyData(userEntity);
                            } else {
                                // The reply's flag serves as the error code shown to the view.
                                mView.showError(userEntity.getFlag(),msg);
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
