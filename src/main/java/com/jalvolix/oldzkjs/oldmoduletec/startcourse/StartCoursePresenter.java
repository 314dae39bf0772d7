/*
 * Loads a course's attachment data for the start-course screen and hands the outcome to its view.
 * Dagger builds it through the constructor and then calls setupListeners, which registers the
 * presenter with the view. requestData fetches on the io scheduler and delivers on the Android
 * main thread. It routes a successful reply to showData and every other outcome to showError. All
 * subscriptions go into one CompositeDisposable, which unsubscribe clears.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.MaterialService;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class StartCoursePresenter implements StartCourseContract.Presenter {
    /**
     * Taken from the application component at construction rather than injected, so
     * ZKYJApplication.mApp must already be set when the presenter is built.
     */
    private MaterialService mMaterialService;
    final StartCourseContract.View mView;

    private CompositeDisposable mCompositeDisposable;

    @Inject
    StartCoursePresenter(StartCourseContract.View view) {
        mView = view;
        mMaterialService = ZKYJApplication.mApp.getAppComponent().getMaterialService();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection runs after the constructor, so the view receives a presenter whose service
     * and disposables already exist.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token, String classing_id) {
        mCompositeDisposable.add(mMaterialService.getQueryCourseAtt(token,classing_id).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new
                DisposableObserver<CourseAttEntity>() {

            @Override
            protected void onStart() {
                // The loading indicator is shown only while the view reports itself active.
                if (mView.isActive()){
                    mView.showLoading();
                }
            }

            @Override
            public void onNext(final CourseAttEntity baseEntity) {
                // Loading is hidden on every emission before any check, so a null entity just
                // hides the indicator and shows nothing else.
                mView.hideLoading();
                if (baseEntity!=null){
                    if (baseEntity.isSuccess()){
                        mView.showData(baseEntity);
                    }else {
                        // A reply that arrived but did not succeed passes its own flag and message
                        // to showError, so the view tells server errors apart from transport
                        // failures.
                        mView.showError(baseEntity.flag,baseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView.isActive()) {
                    mView.hideLoading();
                    // handleException turns any throwable into an ApiException, whose code and
                    // message go to the same showError as server replies.
                    ApiException e = ApiException.handleException(throwable);
                mView.showError(e.getCode(),e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Drops the pending request so that no callback reaches the view; the presenter stays usable.
     */
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
