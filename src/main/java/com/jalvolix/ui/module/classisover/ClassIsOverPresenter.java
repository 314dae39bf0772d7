/*
 * Runs the two end-of-class requests through OnClassingService on an IO thread and delivers the
 * results on the main thread to the contract view. The view comes in through the constructor, and
 * after construction the injector calls setupListeners so the view receives this presenter. Every
 * callback first checks isActive, then maps a successful body, a failed body, a null body or a
 * stream error to the matching view method, converting errors through ApiException. Each
 * subscription is added to mCompositeDisposable.
 */
package com.jalvolix.ui.module.classisover;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.AfterClassDataEntity;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.oldstyle.AfterCourseEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ClassIsOverPresenter implements ClassIsOverContract.Presenter {

    final ClassIsOverContract.View mView;

    private OnClassingService mOnClassingService;

    private CompositeDisposable mCompositeDisposable;

    @Inject
    ClassIsOverPresenter(ClassIsOverContract.View view,
                         OnClassingService onclassService) {
        mView = view;
        mOnClassingService = onclassService;

        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs through ClassIsOverPresenter_MembersInjector right after the constructor, so the view's
     * presenter is set only once this object is fully built.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void loadClassingData(String token, String classId) {

        mCompositeDisposable.add(mOnClassingService
                .getAfterClassData(token,classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<AfterClassDataEntity>>() {
                    @Override
                    public void onNext(BaseEntity<AfterClassDataEntity> entity) {
                        if (!mView.isActive()){
                            return;
                        }
                        // A null body is reported as the UNKNOWN request error, so the view still
                        // leaves its loading state.
                        if (entity != null){
                            if (entity.isSuccess()){
                                // A successful body without data is replaced with an empty entity
                                // so that getCourseActiveVo can be called. The view receives
                                // whatever that returns, and the student fragment treats null as
                                // nothing to show.
                                if (entity.getData() == null){
                                    entity.setData(new AfterClassDataEntity());
                                }
                                mView.showAfterClassData(entity.getData().getCourseActiveVo());
                            }else {
                                // A failed body passes its own flag and message to showError.
                                mView.showError(entity.getFlag(),entity.getMsg());
                            }
                        }else {
                            ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()){
                            return;
                        }

                        // Stream errors are converted by ApiException.handleException into a code
                        // and message for the view.
                        ApiException apiException = ApiException.handleException(e);
                        mView.showError(apiException.getCode(),apiException.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void finishClass(String teacherId, String classId) {
        // Ending the class follows the same flow as loadClassingData, but failures go through
        // finishFile instead of showError, and success passes the whole entity to finishSuccess.
        mCompositeDisposable.add(mOnClassingService
                .getEndCourse(teacherId,classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<AfterCourseEntity>() {
                    @Override
                    public void onCatchNext(AfterCourseEntity entity) {
                        if (!mView.isActive()){
                            return;
                        }
                        if (entity != null){
                            if (entity.isSuccess()){
                                mView.finishSuccess(entity);
                            }else {
                                mView.finishFile(entity.getFlag(),entity.getMsg());
                            }
                        }else {
                            ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                            mView.finishFile(apiException.getCode(),apiException.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()){
                            return;
                        }
                        ApiException apiException = ApiException.handleException(e);
                        mView.finishFile(apiException.getCode(),apiException.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }
}
