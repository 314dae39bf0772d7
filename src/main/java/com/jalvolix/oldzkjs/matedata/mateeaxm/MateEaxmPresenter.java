/*
 * Fetches one page of the exam list from MaterialService and hands it to the view. The request
 * runs on the IO scheduler and its callbacks run on the Android main thread, so the view can
 * update widgets directly. Each callback first checks mView.isActive() and does nothing when the
 * view is gone. A successful entity goes to showData; a failed entity or a thrown error goes to
 * showError.
 */
package com.jalvolix.oldzkjs.matedata.mateeaxm;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.oldstyle.OldEaxmEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.MaterialService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MateEaxmPresenter implements MateEaxmContract.Presenter {

    final MateEaxmContract.View mView;
    private MaterialService mMaterialService;

    @Inject
    MateEaxmPresenter(MateEaxmContract.View mView){
        this.mView = mView;
        // The service comes from the application component rather than from injection, so
        // ZKYJApplication.mApp must be set up before any presenter is built.
        mMaterialService =  ZKYJApplication.mApp.getAppComponent().getMaterialService();
    }


    @Override
    public void requestData(String userId, String examPaperId, int currentPage, int pageSize) {
        // Each call starts its own subscription. Results that arrive after the view is gone are
        // filtered out by the isActive checks.
        mMaterialService.getExamList(userId,examPaperId,currentPage,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<OldEaxmEntity>() {
            @Override
            protected void onStart() {
                if ( mView.isActive() ){
                    mView.showLoading();
                }
            }

            @Override
            public void onNext(OldEaxmEntity baseEntity) {
                if ( mView.isActive() ){
                    mView.hideLoading();
                    // A null entity is skipped. Success is decided by the entity's isSuccess; on
                    // failure its own flag and message are passed through unchanged.
                    if ( baseEntity != null ){
                        if ( baseEntity.isSuccess()){
                            mView.showData(baseEntity);
                        }else {
                            mView.showError(baseEntity.getFlag(),baseEntity.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if ( mView.isActive() ){
                    mView.hideLoading();
                    // handleException turns the throwable into a code and a message, so the view
                    // gets the same showError shape as for a server-side failure.
                    ApiException apiException = ApiException.handleException(throwable);
                    mView.showError(apiException.getCode(),apiException.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
