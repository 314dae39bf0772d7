/*
 * Loads a course's attachment data for the course start screen and hands the outcome to its view.
 * The constructor takes MaterialService from the application component. The @Inject method
 * setupListeners then registers the presenter with the view, so the view has a presenter only
 * after both injection steps have run. requestData runs the query on the io scheduler and delivers
 * callbacks on the Android main thread. Each callback first checks mView.isActive(), so a view
 * that is no longer active is left untouched.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.MaterialService;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CourseStartPresenter implements CourseStartContract.Presenter{

    final CourseStartContract.View mView;

    private MaterialService mMaterialService;

    @Inject
    CourseStartPresenter(CourseStartContract.View view){
        this.mView = view;
        // The service comes from the static application instance, not from an injected parameter,
        // so ZKYJApplication.mApp must already be set when this presenter is constructed.
        mMaterialService = ((ZKYJApplication)ZKYJApplication.mApp).getAppComponent().getMaterialService();
    }

    /**
     * As a javax.inject method injection, this runs after the constructor, once the presenter
     * exists to be handed to the view.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token,String courseId) {
        mMaterialService.getQueryCourseAtt(token,courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseAttEntity>() {

                    @Override
                    protected void onStart() {
                        if (mView.isActive()) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onNext(CourseAttEntity baseEntity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();
                        // A null entity clears the loading indicator but shows neither data nor an
                        // error. A non-success entity reports its flag and message through
                        // showError.
                        if(baseEntity!=null){
                            if(baseEntity.isSuccess()){
                                mView.showData(baseEntity);
                            }else {
                                mView.showError(baseEntity.flag,baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            // Converts the throwable into an ApiException, so its code and message
                            // reach the same showError call that unsuccessful responses use.
                            ApiException e = ApiException.handleException(throwable);
                            mView.showError(e.getCode(),e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
