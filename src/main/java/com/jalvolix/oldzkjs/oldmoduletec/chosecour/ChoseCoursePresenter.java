/*
 * Loads the selectable courses for a token and passes the outcome to the contract view. The
 * request runs on an IO thread, its result is delivered on the main thread, and the subscription
 * is kept in a CompositeDisposable. After construction, the injector's call to setupListeners
 * registers this presenter with the view.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.CourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ChoseCoursePresenter implements ChoseCourseContract.Presenter{
    
    AttendService mAttendService;
    final ChoseCourseContract.View mView;

    private CompositeDisposable mCompositeDisposable;

    @Inject
    ChoseCoursePresenter(ChoseCourseContract.View teacherCourseView,
                                    AttendService attendService) {
        mView = teacherCourseView;
        mAttendService = attendService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection runs after the constructor, so the view receives a fully built presenter.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }
    @Override
    public void requestData(String token) {
        mCompositeDisposable.add(mAttendService.getSelectCourse(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseEntity>() {
                    @Override
                    public void onNext(CourseEntity courseEntity) {
                        // Results that arrive after the fragment is no longer added are dropped,
                        // because isActive reports isAdded.
                        if (mView.isActive()) {
                            if(null!=courseEntity && courseEntity.isSuccess()){
                                mView.showData(courseEntity);
                            }else if(null!=courseEntity){
                                mView.showError(courseEntity.getFlag(),courseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {

                            // handleException turns any throwable into a code and a message that
                            // the view can show.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
