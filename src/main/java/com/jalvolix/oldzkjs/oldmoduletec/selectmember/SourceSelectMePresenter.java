/*
 * Loads the classroom data for the selection screen. The constructor stores the view and takes the
 * attendance service from the application component. The injected setupListeners then registers
 * this presenter with the view. requestData runs the call on an IO thread, delivers the result on
 * the main thread, passes successful entities to showData and sends failures to showError.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SourceSelectMePresenter implements SourceSelectMeContract.Presenter {
    final SourceSelectMeContract.View mView;
    AttendService mAttendService;
    /**
     * Runs after construction through method injection, so the view gets its presenter only once
     * the factory has finished.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Inject
    SourceSelectMePresenter(SourceSelectMeContract.View view) {
        mView = view;
        // The service comes from the static application instance, so the application must exist
        // before this constructor runs.
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }


    @Override
    public void requestData(String token, String onClassingId) {
        mAttendService.getViewClassRoom(token,onClassingId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseManageEntity>() {
                    @Override
                    public void onNext(CourseManageEntity courseManageEntity) {
                        // Results arriving after the fragment is detached are dropped, and a null
                        // entity is ignored; an unsuccessful response passes its flag and message
                        // to showError.
                        if (mView.isActive()) {
                            if(courseManageEntity != null) {
                                if (courseManageEntity.isSuccess()) {
                                    mView.showData(courseManageEntity);
                                } else{
                                    mView.showError(courseManageEntity.getFlag(), courseManageEntity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // handleException turns the throwable into a code and message the view
                            // can show.
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
