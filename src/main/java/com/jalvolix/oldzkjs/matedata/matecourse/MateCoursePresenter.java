/*
 * Fetches one page of the user's courses and reports the outcome to its view. The request runs on
 * an IO thread, and its result is handled on the Android main thread. Each callback first checks
 * that the view is still added, so a reply that arrives after the fragment is detached is dropped.
 * Successful replies go to showData; failed replies and thrown errors go to showError with a code
 * and message.
 */
package com.jalvolix.oldzkjs.matedata.matecourse;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.oldstyle.OldCourseEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.MaterialService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * <p>Title:课程Presenter</p>
 */
public class MateCoursePresenter implements MateCourseContract.Presenter {

    final MateCourseContract.View mView;

    private MaterialService mMaterialService;

    @Inject
    MateCoursePresenter(MateCourseContract.View view) {
        mView = view;
        mMaterialService = ZKYJApplication.mApp.getAppComponent().getMaterialService();
    }

    @Override
    public void requestData(String token, int currentPage, int pageSize) {
        // subscribeOn runs the network call on the IO scheduler; observeOn moves every callback
        // below to the main thread, where views may be touched.
        mMaterialService.getFatherCourse(token, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<OldCourseEntity>() {
                    @Override
                    protected void onStart() {
                        if (mView.isActive()) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onNext(OldCourseEntity baseEntity) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            // A null reply is ignored with no call to the view; a non-null reply
                            // is routed by its success flag.
                            if (baseEntity != null) {
                                if (baseEntity.isSuccess()) {
                                    mView.showData(baseEntity);
                                } else {
                                    mView.showError(baseEntity.flag, baseEntity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            // Maps any thrown error to a code and message the view can show.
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
