/*
 * Fetches one page of class resources through the attendance service and sends the result back to
 * the view. The request runs on an IO thread and its results are handled on the main thread. A
 * successful response goes to showData, while a failure flag or a thrown error goes to showError.
 * Every result is dropped once the view reports it is no longer active.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AtdResourcePresenter implements AtdResourceContract.Presenter {

    final AtdResourceContract.View mView;

    private AttendService mAttendService;

    @Inject
    AtdResourcePresenter(AtdResourceContract.View mView) {
        this.mView = mView;
        // The service is taken from the application component at construction time rather than
        // injected.
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }


    @Override
    public void requestData(String token, String classingId, int currentPage, int pageSize) {
        // The observer is not kept, so the request cannot be cancelled from here.
        mAttendService.getPushPageResourse(token, classingId, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TeaResourseEntity>() {
                    @Override
                    public void onNext(TeaResourseEntity baseEntity) {
                        // A null entity or an inactive view ends handling with no callback.
                        if (!mView.isActive() || baseEntity == null)
                            return;

                        if (baseEntity.isSuccess()) {
                            mView.showData(baseEntity);
                        } else {
                            mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive())
                            return;
                        // handleException maps the throwable into a code and a message for the
                        // view.
                        ApiException defaultException = ApiException.handleException(e);
                        mView.showError(defaultException.getCode(), defaultException.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
