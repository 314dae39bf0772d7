/*
 * Presenter that loads talk-grade data for one class activity and passes the outcome to its view.
 * Construction stores the view, the service and the activity id. The injected setupListeners must
 * run after that: it registers this presenter with the view and hands the view the id. The view
 * later calls loadTalkGrade, whose request runs on the IO scheduler and whose results reach the
 * view on the main thread. Each subscription is kept in a CompositeDisposable.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.TalkDataListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class P2MTalkGradePresenter implements P2MTalkGradeContract.Presenter {

    final P2MTalkGradeContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private OnClassingService mOnClassingService;
    private String mOnClassingActiveId;

    @Inject
    P2MTalkGradePresenter(P2MTalkGradeContract.View view, OnClassingService onClassingService, String onClassingActiveId) {
        this.mView = view;
        this.mOnClassingActiveId = onClassingActiveId;
        this.mOnClassingService = onClassingService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        this.mView.setPresenter(this);
        this.mView.setInitData(mOnClassingActiveId);
    }

    @Override
    public void loadTalkGrade(String token, String mOnClassingActiveId) {
        // Uses the id given as a parameter, not the stored field. The subscription is added to
        // mCompositeDisposable so it can be disposed together with any others.
        mCompositeDisposable.add(mOnClassingService.loadTalkActiveContent(token, mOnClassingActiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<TalkDataListEntity>>() {

                    @Override
                    public void onCatchNext(BaseEntity<TalkDataListEntity> talkDataListEntityBaseEntity) {
                        // Results that arrive after the view is no longer active are dropped.
                        if (mView.isActive()) {
                            if (talkDataListEntityBaseEntity != null) {
                                if (talkDataListEntityBaseEntity.isSuccess()) {
                                    mView.showP2MTalkGrade(talkDataListEntityBaseEntity.getData());
                                } else {
                                    mView.showError(talkDataListEntityBaseEntity.getFlag(), talkDataListEntityBaseEntity.getMsg());
                                }
                            } else {
                                // A null body is reported as an unknown request error, using the
                                // code and message that ApiException builds for that case.
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Any failure is converted by ApiException into a code and a message
                            // for the view, again only while the view is active.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                })
        );
    }
}
