/*
 * Fetches the talk-grade detail for one activity and member from OnClassingService and passes the
 * result to the view. After construction, setupListeners registers this presenter and both ids
 * with the view. The view then calls loadP2PTalkGradeDetail, whose request runs on an io thread
 * and reports back on the main thread. Results reach the view only while it is still attached.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.P2PTalkGradeDetailEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class P2PTalkGradeDetailPresenter implements P2PTalkGradeDetailContract.Presenter {
    final P2PTalkGradeDetailContract.View mView;
    private String mOnClassingActiveId;
    private String mMemberId;
    private OnClassingService mOnClassingService;
    /**
     * Holds the subscription of each load request.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    P2PTalkGradeDetailPresenter(P2PTalkGradeDetailContract.View view, OnClassingService onClassingService, @Named("OnClassingActiveId") String onClassingActiveId, @Named("MemberId") String memberId) {
        mView = view;
        mOnClassingService = onClassingService;
        mMemberId = memberId;
        mOnClassingActiveId = onClassingActiveId;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs after the constructor as a method injection. It gives the view its presenter and ids
     * before the view builds its layout and starts loading.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mOnClassingActiveId, mMemberId);
    }

    @Override
    public void loadP2PTalkGradeDetail(String token, String onClassingActiveId, String memberId) {
        mCompositeDisposable.add(
                mOnClassingService.loadP2PTalkGradeDetail(token, onClassingActiveId, memberId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableErrObserver<BaseEntity<P2PTalkGradeDetailEntity>>() {
                            @Override
                            public void onCatchNext(BaseEntity<P2PTalkGradeDetailEntity> bean) {
                                // If the fragment has been detached since the request started, the
                                // result is dropped instead of updating views that no longer
                                // exist.
                                if (mView.isActive()) {
                                    if (null != bean) {
                                        if (bean.isSuccess()) {
                                            mView.showP2PGradeDetail(bean.getData());
                                        } else {
                                            // A reply that arrives but is not marked successful is
                                            // shown with the server's own flag as the code and its
                                            // message text.
                                            mView.showError(bean.getFlag(), bean.getMsg());
                                        }
                                    } else {
                                        // An empty body has no server code, so it is reported with
                                        // the UNKNOWN request code.
                                        ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                        mView.showError(exception.getCode(), exception.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView.isActive()) {
                                    // Transport and parsing failures are converted to an
                                    // ApiException, so the view always gets a code and a message.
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
