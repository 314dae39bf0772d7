/*
 * Sends the entered code to the attendance service and routes the reply to the view. It is built
 * with the view, takes the service from the application's component, and registers itself with the
 * view during injection through setupListeners. The request runs on an io thread, and its result
 * is delivered on the main thread, where the view is touched.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.CourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 描述： 课程签到
 */
public class StuVerifyPresenter implements StuVerifyContract.Presenter {
    final StuVerifyContract.View mView;

    private AttendService mAttendService;

    @Inject
    StuVerifyPresenter(StuVerifyContract.View view) {
        mView = view;
        // The service is read from the static application instance rather than injected, so the
        // application must exist before any presenter is built.
        mAttendService= ZKYJApplication.mApp.getAppComponent().getAttendService();
    }


    /**
     * Method injection runs after the constructor, so this is the point where the view receives
     * this presenter.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token, String classid, String input_code) {
        mAttendService.getCourseVerifyCode(token,classid,input_code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseEntity>() {
                    @Override
                    public void onNext(CourseEntity baseEntity) {
                        // Replies that arrive after the view detaches are dropped. A reply with
                        // isSuccess false passes its flag as the error code; for example, flag 25
                        // shows the fragment's error remark.
                        if (mView.isActive() && baseEntity!=null) {
                            if (baseEntity.isSuccess()) {
                                mView.showData(baseEntity);
                            } else {
                                mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Network and parsing failures are mapped to an ApiException, so the
                            // view gets a code and message in the same form as a server-side
                            // failure.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
