/*
 * Presenter for the course push screen: it fetches course section data and sends section push
 * requests through AttendService, then routes each result back to the view. Each request
 * subscribes on the IO scheduler and delivers on the Android main thread, so view methods are
 * called on the UI thread. Results are dropped once the view reports it is not active. A
 * successful entity goes to showData or showPushData; an unsuccessful entity or a thrown error
 * goes to showError.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.CourseSectionEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CoursePushPresenter implements CoursePushContract.Presenter {

    final CoursePushContract.View mView;

    private AttendService mAttendService;

    /**
     * Constructor injection stores the view and takes AttendService from the application component
     * reached through the static ZKYJApplication.mApp, which must already be set when the
     * presenter is built.
     */
    @Inject
    CoursePushPresenter(CoursePushContract.View view) {
        this.mView = view;
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token, String courseId) {

        Observable<CourseSectionEntity> observable;
        observable = mAttendService.getSelectCoursePush(token, courseId);
        // The returned Disposable is not stored; only the isActive checks in the callbacks keep
        // results away from a view that is no longer active.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseSectionEntity>() {
                    @Override
                    public void onNext(final CourseSectionEntity entity) {
                        // A null entity produces no view call at all; an unsuccessful one passes
                        // its own flag and message to showError.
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
                            // handleException maps the throwable to an ApiException, whose code
                            // and message are what the view receives.
                            ApiException apiException = ApiException.handleException(throwable);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pushes one section for a class, member and course relation; the threading and error routing
     * match requestData, and success goes to showPushData.
     */
    @Override
    public void requestPushData(String token, String onClassingId, String courseAttRelId, String memberId, String isContainTopic, int section) {
        Observable<BaseEntity> observable;
        observable = mAttendService.getPushCourseSection(token, onClassingId, courseAttRelId, memberId, isContainTopic, section);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity>() {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView.isActive() && baseEntity != null) {
                            if (baseEntity.isSuccess()) {
                                mView.showPushData(baseEntity);
                            }else {
                                mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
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
