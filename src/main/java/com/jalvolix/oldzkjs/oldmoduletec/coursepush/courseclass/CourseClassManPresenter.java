/*
 * Presenter for the class member screen: requestData asks AttendService for the classroom view of
 * one class and routes the result to the view. The call runs on the IO scheduler and its callbacks
 * on the Android main thread. Nothing reaches the view once isActive is false; a successful entity
 * goes to showData, and an unsuccessful entity or an error goes to showError.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CourseClassManPresenter implements CourseClassManContract.Presenter {

    final CourseClassManContract.View mView;

    private AttendService mAttendService;

    @Inject
    CourseClassManPresenter(CourseClassManContract.View view) {
        this.mView = view;
        // AttendService comes from the application component through the static
        // ZKYJApplication.mApp, which must be set before construction.
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    /**
     * Runs during member injection after the constructor; this is where the fragment receives its
     * presenter.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token, String classingId) {

        Observable<CourseManageEntity> observable;
        observable = mAttendService.getViewClassRoom(token, classingId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseManageEntity>() {
                    @Override
                    public void onNext(final CourseManageEntity entity) {
                        // A null entity produces no view call; an unsuccessful one passes its flag
                        // and message to showError.
                        if (mView.isActive() && entity != null) {
                            if (entity.isSuccess()) {
                                mView.showData(entity);
                            } else {
                                mView.showError(entity.getFlag(), entity.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                            // handleException maps the throwable to an ApiException whose code and
                            // message go to the view.
                            ApiException apiException = ApiException.handleException(throwable);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
