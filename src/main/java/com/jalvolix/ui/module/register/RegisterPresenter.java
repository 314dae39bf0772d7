/*
 * Drives the registration screen by sending three kinds of request to UserSystemService: a
 * verification code, the account registration, and the getRegisterEasemob call. Dagger builds the
 * presenter with the view, the service and a phone number, then calls setupListeners, which links
 * the view to this presenter and pre-fills the phone. Each request runs on the io scheduler and
 * delivers its result on the Android main thread, so every view call happens on the UI thread.
 * Each callback returns early if the view is no longer active; otherwise it shows data or an error
 * and then hides the loading indicator.
 */
package com.jalvolix.ui.module.register;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.oldstyle.RegisterEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterPresenter implements RegisterContract.Presenter {


    /**
     * The view that receives every result and error; it is fixed at construction and shared by all
     * three request callbacks.
     */
    final RegisterContract.View mView;

    private UserSystemService mUserSystemService;

    private CompositeDisposable mCompositeDisposable;

    /**
     * The phone number injected at construction; it is used only to pre-fill the view in
     * setupListeners.
     */
    private String mPhone;

    /**
     * Only stores dependencies; no view call is made here, because Dagger calls setupListeners
     * after construction, and that is where the view is wired up.
     */
    @Inject
    RegisterPresenter(RegisterContract.View view,UserSystemService userSystemService,String phone) {
        this.mView = view;
        mPhone = phone;
        mCompositeDisposable = new CompositeDisposable();

        mUserSystemService = userSystemService;

    }

    @Inject
    void setupListeners() {

        mView.setPresenter(this);

        mView.setInitData(mPhone);
    }

    @Override
    public void verifyMobile(String phone,String type) {

        // Requests a verification code for the phone and type; subscribeOn(io) keeps the network
        // call off the UI thread, and observeOn(mainThread) lets the callbacks touch the view.
        mUserSystemService.getVerifyCode(phone,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<RegisterEntity>() {
                    @Override
                    public void onCatchNext(RegisterEntity entity) {

                        // The screen may have been closed before the response arrived; returning
                        // here also skips hideLoading, since there is no live view to update.
                        if (!mView.isActive()) {
                            return;
                        }
                        String msg;
                        // A null entity shows neither data nor an error; only the loading
                        // indicator is hidden.
                        if (entity != null) {
                            msg = entity.getMsg();
                            // For this request isSuccess alone decides; the flag is only passed on
                            // to showError when the request fails.
                            if (entity.isSuccess()) {

                                mView.showVerifyData(entity);

                            } else {
                                mView.showError(entity.getFlag(), msg);
                            }
                        }
                        mView.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }

                        // handleException turns any Throwable into an ApiException, so the view
                        // always receives a code and a message, even for network or parsing
                        // failures.
                        ApiException apiException = ApiException.handleException(e);

                        mView.showError(apiException.getCode(), apiException.getMessage());

                        mView.hideLoading();


                    }

                    // Nothing to do on completion, because onCatchNext and onError already hide
                    // the loading indicator.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void registerData(String account, String password, String authCode, final String orgCode) {

        // Submits the account, password, auth code and orgCode; the callbacks follow the
        // verifyMobile pattern, but success is checked twice.
        mUserSystemService.getRegister(account, password, authCode, orgCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<RegisterEntity>() {
                    @Override
                    public void onCatchNext(RegisterEntity entity) {

                        if (!mView.isActive()) {
                            return;
                        }
                        String msg;
                        if (entity != null) {
                            msg = entity.getMsg();
                            if (entity.isSuccess()) {
                                // Registration counts as done only if isSuccess is true and the
                                // flag equals APPFlag.SUCCESS; for example, if isSuccess is true
                                // but the flag has another value, the view gets showError with
                                // that flag and the server message.
                                if(entity.getFlag() == ApiCode.APPFlag.SUCCESS) {

                                    mView.showRegisterData(entity);
                                }else{
                                    mView.showError(entity.getFlag(),msg);
                                }

                            } else {
                                mView.showError(entity.getFlag(), msg);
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
                });
    }


    @Override
    public void registerEesemo(String huanXinName) {
        // Sends the getRegisterEasemob request for the given name; success is decided by isSuccess
        // alone, as in verifyMobile.
        mUserSystemService.getRegisterEasemob(huanXinName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<RegisterEntity>() {
                    @Override
                    public void onCatchNext(RegisterEntity entity) {

                        if (!mView.isActive()) {
                            return;
                        }
                        String msg;
                        if (entity != null) {
                            msg = entity.getMsg();
                            if (entity.isSuccess()) {
                                mView.showEeseMoData(entity);
                            } else {
                                mView.showError(entity.getFlag(), msg);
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
                });
    }



}
