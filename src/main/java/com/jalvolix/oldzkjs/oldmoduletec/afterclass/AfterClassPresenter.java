/*
 * Loads the after-class summary for the view. The constructor takes the view and gets the
 * attendance service from the application component. The @Inject method setupListeners then hands
 * the presenter to the view. requestData runs getEndCourse on the io scheduler and delivers the
 * result on the Android main thread.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.AfterCourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AfterClassPresenter implements AfterClassContract.Presenter {

    private CompositeDisposable mCompositeDisposable;
    final AfterClassContract.View mView;
    AttendService mAttendService;

    @Inject
    AfterClassPresenter(AfterClassContract.View view) {
        mView = view;
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    /**
     * Dagger calls this during member injection, after the constructor has returned, so the view
     * only receives a fully built presenter.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }


    @Override
    public void requestData(String token, String onClassingId) {


        mAttendService.getEndCourse(token,onClassingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AfterCourseEntity>() {
                    @Override
                    public void onNext(AfterCourseEntity baseEntity) {
                        // Results are dropped if the view is no longer added, and a null entity is
                        // ignored; an unsuccessful entity reports its flag and message through
                        // showError.
                        if (mView.isActive()) {
                            if (baseEntity!=null) {
                                if (baseEntity.isSuccess()) {
                                    mView.showData(baseEntity);
                                } else {
                                    mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // ApiException.handleException turns the throwable into a code and a
                            // message for showError.
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
