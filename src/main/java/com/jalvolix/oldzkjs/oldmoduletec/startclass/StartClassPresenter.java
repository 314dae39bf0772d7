/*
 * Fetches course data for the start-class screen and hands it to its view. After construction, the
 * members injector runs the @Inject method setupListeners, which registers this presenter with the
 * view; that is how the fragment obtains it. requestData runs the AttendService call on an IO
 * thread, delivers results on the main thread, and adds the subscription to a CompositeDisposable.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.CourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class StartClassPresenter implements StartClassContract.Presenter{
    final StartClassContract.View mView;
    AttendService mAttendService;
    // 添加这个订阅器
    private CompositeDisposable mCompositeDisposable;

    @Inject
    StartClassPresenter(StartClassContract.View view, AttendService attendService) {
        mView = view;
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
        mCompositeDisposable = new CompositeDisposable();
    }
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token, String challengeid,String onclassingid) {
        mCompositeDisposable.add(mAttendService.getSelectSubCourse(token, challengeid,onclassingid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseEntity>() {
                    @Override
                    public void onNext(CourseEntity baseEntity) {
                        // Nothing reaches the view while it reports inactive, so a late response
                        // after the fragment's view is gone touches no widgets. A null entity is
                        // also ignored.
                        if(mView.isActive()){
                            if (baseEntity != null) {
                                if (baseEntity.isSuccess()) {
                                    mView.showData(baseEntity);
                                } else {
                                    // An unsuccessful response goes to showError, with its flag as
                                    // the code and its message as the text.
                                    mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // handleException turns any failure, such as a network error, into a
                            // code and message that the view's error method accepts.
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
