/*
 * Loads one page of activity topics through OnClassingService and sends the result to the view.
 * The request runs on the io scheduler, its result is delivered on the Android main thread, and
 * each subscription is kept in a CompositeDisposable. A result arriving after the view reports it
 * is inactive is dropped. A failed flag or a null body becomes showError, and a thrown error is
 * turned into an ApiException code and message.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.oldstyle.CourseAttEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ActiveDetailPresenter implements ActiveDetailContract.Presenter {
    final ActiveDetailContract.View mView;
    private OnClassingService mOnClassingService;
    private CompositeDisposable mCompositeDisposable;
    private String mUnitCourseId;

    @Inject
    ActiveDetailPresenter(ActiveDetailContract.View mView, OnClassingService onClassingService, String unitCourseId) {
        this.mView = mView;
        mOnClassingService = onClassingService;
        mUnitCourseId = unitCourseId;

        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection that runs after the constructor. It gives the view its presenter and the
     * unit course id that the view passes back in each load call.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mUnitCourseId);
    }

    @Override
    public void loadActiveList(String userToken, String unitCourseId, String unitCourseType, int page, int pageSize) {
        mCompositeDisposable.add(mOnClassingService.getQueryTopicCourseActive(userToken, unitCourseId, unitCourseType, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<CourseAttEntity>() {
                    @Override
                    public void onCatchNext(CourseAttEntity courseAttEntity) {
                        // isActive is checked first, so nothing reaches a fragment that is no
                        // longer added.
                        if (mView.isActive()) {
                            if (courseAttEntity != null) {
                                if (courseAttEntity.isSuccess()) {
                                    mView.showActiveList(courseAttEntity);
                                } else {
                                    mView.showError(courseAttEntity.getFlag(), courseAttEntity.getMsg());
                                }
                            }else {
                                // A null body is reported as an unknown request error, so the view
                                // still hides loading and rolls back its page.
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(),apiException.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // handleException turns the throwable into the code and message that
                            // are passed to showError.
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
