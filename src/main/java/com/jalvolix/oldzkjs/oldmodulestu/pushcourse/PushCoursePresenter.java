/*
 * Loads course attachment data for the view. The constructor keeps the view and takes
 * AttendService from the application's component. setupListeners, being an @Inject method, runs
 * after construction during member injection and hands this presenter to the view. requestData
 * fetches on the IO scheduler and reports on the main thread, and drops each result if the view is
 * no longer active.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PushCoursePresenter implements  PushCourseContract.Presenter{
    final PushCourseContract.View mView;
    private AttendService mAttendService;

    @Inject
    PushCoursePresenter(PushCourseContract.View view) {
        this.mView = view;
        // Reached through the static ZKYJApplication.mApp, not through the component dependency
        // the builder receives.
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token,String  courseAttRelId,String isContainTopic) {
        // Each call starts its own request, and nothing here cancels an earlier one, so
        // overlapping calls each reach the view in the order they finish.
        mAttendService.getAttViewCourseList(token, courseAttRelId,isContainTopic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<CourseAttEntity>() {
            @Override
            public void onNext(CourseAttEntity courseAttEntity) {
                // A null response is ignored, and a response marked unsuccessful goes to showError
                // with its own flag and message.
                if(mView.isActive()){
                    if(courseAttEntity!=null){
                        if(courseAttEntity.isSuccess()){
                            mView.showData(courseAttEntity);
                        }else{
                            mView.showError(courseAttEntity.getFlag(),courseAttEntity.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView.isActive()){
                    // ApiException converts the throwable into the code and message that the view
                    // receives.
                    ApiException apiException=ApiException.handleException(e);
                    mView.showError(apiException.getCode(),apiException.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
