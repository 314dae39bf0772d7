/*
 * Loads the sub-course data for the course index screen and passes the result to the view. The
 * injected constructor takes the view and gets AttendService from the application component, and a
 * later injected method registers the presenter with the view. requestData runs the service call
 * on an IO thread and delivers its callbacks on the main thread. Each callback first checks that
 * the view is still active.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.CourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 功能：课程索引页的p层实现
 */
public class CourseIndexPresenter implements CourseIndexContract.Presenter {
    final CourseIndexContract.View mView;
    private AttendService   mAttendService;

    @Inject
    CourseIndexPresenter(CourseIndexContract.View view) {
        mView = view;
        // ZKYJApplication.mApp must already be set, because the service is read from its component
        // here.
        mAttendService =  ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    /**
     * Injection calls this after the constructor, so the view receives the presenter only once
     * construction has finished.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token, String courseId,String onClassingId) {
        mAttendService.getSelectSubCourse(token,courseId,onClassingId)
                .subscribeOn(Schedulers.io())               //指定service在io线程中运
                .observeOn(AndroidSchedulers.mainThread())  //指定接口回调在UI线程中运行
                .subscribeWith(new DisposableObserver<CourseEntity>(){
                    // Runs as soon as subscribeWith is called, so the loading state appears before
                    // any result arrives.
                    @Override
                    protected void onStart() {
                        if (mView.isActive()) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onNext(CourseEntity baseEntity) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            // A null entity only hides the loading state. A non-null one goes to
                            // showData on success, or to showError with its flag and message
                            // otherwise.
                            if(baseEntity!=null){
                                if(baseEntity.isSuccess()){
                                    mView.showData(baseEntity);
                                }else{
                                    mView.showError(baseEntity.flag,baseEntity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            // handleException converts the throwable into an ApiException, and its
                            // code and message are passed to showError.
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
