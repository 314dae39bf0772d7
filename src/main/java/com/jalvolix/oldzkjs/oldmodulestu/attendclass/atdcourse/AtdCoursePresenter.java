/*
 * Fetches the pushed-course list from AttendService and hands it to the view. setupListeners, run
 * after construction by member injection, registers this presenter back on the view. Requests run
 * on an io thread and results return on the main thread, where each callback first checks isActive
 * so nothing touches a destroyed view.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdcourse;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.CoursePushEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 推送课程
 *
 */

public class AtdCoursePresenter implements AtdCourseContract.Presenter {

    final AtdCourseContract.View mView;

    private AttendService mAttendService;

    @Inject
    AtdCoursePresenter(AtdCourseContract.View view){
        mView = view;
        // The service comes from the application-wide component rather than through the
        // constructor.
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    @Inject
    void setupListeners(){
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token,String onClassingId) {
        mAttendService.getPushCourseList(token,onClassingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CoursePushEntity>() {

                    @Override
                    public void onNext(CoursePushEntity coursePushEntity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // A null response is dropped without any view call; a response with
                        // success false is shown as an error with its own flag and message.
                        if (coursePushEntity != null) {
                            if (coursePushEntity.isSuccess()) {
                                mView.showData(coursePushEntity);
                            } else {
                                mView.showError(coursePushEntity.getFlag(),coursePushEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Any failure is mapped by ApiException.handleException into a code and
                        // message, the same two values showError receives for unsuccessful
                        // responses.
                        ApiException ex = ApiException.handleException(e);
                        mView.showError(ex.getCode(),ex.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
