/*
 * Loads the list of in-class activities for a class and lesson and reports the outcome to the
 * view. The injected view and service are stored at construction, then method injection hands the
 * view this presenter. loadActiveList fetches one page on an IO thread and switches to the main
 * thread before touching the view. Results and errors reach the view only while it reports itself
 * active; otherwise they are dropped.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.OnClassingActiveListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ClassInteractionPresenter implements ClassInteractionContract.Presenter {
    final ClassInteractionContract.View mView;
    private OnClassingService mOnClassingService;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    ClassInteractionPresenter(ClassInteractionContract.View contractView ,OnClassingService onClassingService) {
        this.mView = contractView;
        this.mOnClassingService = onClassingService;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs after the constructor during injection, so the view receives its presenter only once
     * the fields above are set.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void loadActiveList(String classId, String lessonId, int offset, int pageSize) {
        mOnClassingService.getClassActiveList(classId, lessonId, offset, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<OnClassingActiveListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<OnClassingActiveListEntity> entity) {
                        // An inactive view gets no update at all; the response is simply dropped.
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showActiveList(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                // A null body is reported as an unknown request failure instead of
                                // being ignored.
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Converts the throwable into an ApiException so showError gets a code
                            // and message, in the same form as the failure-flag path.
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
