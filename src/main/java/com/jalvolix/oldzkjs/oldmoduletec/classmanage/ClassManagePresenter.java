/*
 * Runs the two network calls behind the class-management screen. Each call subscribes on an IO
 * thread and delivers its reply on the main thread to the fragment through
 * ClassManageContract.View. requestData goes through getStartCourse and requestGoData through
 * getViewClassRoom. Both send success to a show method and failure to showError, and each
 * subscription is added to mCompositeDisposable.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ClassManagePresenter implements ClassManageContract.Presenter {
    final ClassManageContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    AttendService mAttendService;

    @Inject
    ClassManagePresenter(ClassManageContract.View view, AttendService attendService) {
        mView = view;
        mAttendService = attendService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Dagger calls this injected method right after the constructor, and that call is what gives
     * the fragment its mPresenter; without it, the fragment's requests would reach a null
     * presenter.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String mToken, String classIds, String courseId) {
         mCompositeDisposable.add(mAttendService.getStartCourse(mToken, classIds, courseId)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeWith(new DisposableObserver<CourseManageEntity>() {
                     @Override
                     public void onNext(CourseManageEntity entity) {
                         // isActive is the fragment's isAdded, so a reply arriving after the
                         // fragment is detached changes nothing.
                         if (mView.isActive()) {
                             // For a null entity neither showData nor showError runs, so nothing
                             // on screen is hidden or reset.
                             if (entity != null) {
                                 if (entity.isSuccess()) {
                                     mView.showData(entity);
                                 } else {
                                     // A reply that arrives but reports failure passes its flag as
                                     // the error code, and its message, to showError.
                                     mView.showError(entity.getFlag(),entity.getMsg());
                                 }
                             }
                         }
                     }

                     @Override
                     public void onError(Throwable throwable) {
                         if (mView.isActive()) {
                             // ApiException.handleException turns any stream error into a code and
                             // message for the same showError path.
                             ApiException exception = ApiException.handleException(throwable);
                             mView.showError(exception.getCode(),exception.getMessage());
                         }
                     }

                     @Override
                     public void onComplete() {

                     }
                 }));
    }

    @Override
    public void requestGoData(String mToken, String classingId) {
        mCompositeDisposable.add(mAttendService.getViewClassRoom(mToken, classingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseManageEntity>() {
                    @Override
                    public void onNext(CourseManageEntity entity) {
                        // Uses the same guards as requestData, but a successful reply goes to
                        // showGoData, which appends members instead of replacing them.
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showGoData(entity);
                                } else {
                                    mView.showError(entity.getFlag(),entity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(throwable);
                            mView.showError(exception.getCode(),exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
