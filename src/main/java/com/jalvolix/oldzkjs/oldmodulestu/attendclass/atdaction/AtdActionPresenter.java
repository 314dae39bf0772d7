/*
 * Loads the student's course activities for a class and passes the result to the view. requestData
 * runs the service call on the IO scheduler and delivers on the Android main thread. Each callback
 * first checks isActive, so a detached view or one with a destroyed view gets nothing. A response
 * flagged unsuccessful goes to showError with its flag and message. A failed call is turned into
 * an ApiException that supplies the code and message.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.AttendClassEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AtdActionPresenter implements AtdActionContract.Presenter {
    final AtdActionContract.View mView;
    private AttendService mAttendService;

    @Inject
    AtdActionPresenter(AtdActionContract.View view) {
        this.mView = view;
        this.mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    /**
     * Method injection runs after construction, so the view receives this presenter this way only
     * when the instance comes from Dagger.
     */
    @Inject
    void setupListeners() {
        this.mView.setPresenter(this);
    }

    public void requestData(String token, String courseid, String classingid) {
        mAttendService.getStuCourseActive(token, courseid, classingid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableObserver<AttendClassEntity>() {
                    public void onNext(AttendClassEntity attendClassEntity) {
                        // A null response body is ignored without any callback.
                        if (mView.isActive() && attendClassEntity != null) {
                            if (attendClassEntity.isSuccess()) {
                                mView.showData(attendClassEntity);
                            } else {
                                mView.showError(attendClassEntity.getFlag(), attendClassEntity.getMsg());
                            }
                        }
                    }

                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    public void onComplete() {
                    }
                });
    }
}
