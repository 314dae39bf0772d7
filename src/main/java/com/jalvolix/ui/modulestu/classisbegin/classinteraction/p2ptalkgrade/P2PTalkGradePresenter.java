/*
 * Loads the peer-to-peer talk grade list for a class activity and passes the result or an error to
 * the contract view. The constructor stores the view, the service and the activity id. After
 * construction the injector calls setupListeners, which gives this presenter and the id to the
 * view, so the view can call back into loadP2PTalkGrade. Each request runs on an IO thread, is
 * delivered on the main thread and is kept in mCompositeDisposable.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.P2PTalkGradeEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class P2PTalkGradePresenter implements P2PTalkGradeContract.Presenter {

    final P2PTalkGradeContract.View mView;

    private CompositeDisposable mCompositeDisposable;

    private OnClassingService mOnClassingService;

    private String mOnClassingActiveId;

    /**
     * Dagger strictly enforces that arguments not marked with {@code @Nullable} are not injected
     * with {@code @Nullable} values.
     */
    @Inject
    P2PTalkGradePresenter(P2PTalkGradeContract.View view,OnClassingService onClassingService, String onClassingActiveId) {
        this.mView = view;
        this.mOnClassingService = onClassingService;
        this.mOnClassingActiveId = onClassingActiveId;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * The members injector calls this right after construction, so the view receives both the
     * presenter and the initial activity id here rather than in the constructor.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mOnClassingActiveId);
    }

    /**
     * 加载师生互评成绩列表
     * @param onClassingActiveId
     * @param groupId
     */
    @Override
    public void loadP2PTalkGrade(String onClassingActiveId, String groupId) {
        // The service call is subscribed on Schedulers.io and observed on the Android main thread,
        // so the view callbacks below touch the UI only from the main thread.
        mCompositeDisposable.add(mOnClassingService.loadP2PTalkGrade(onClassingActiveId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<P2PTalkGradeEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<P2PTalkGradeEntity> gradeEntityBaseEntity) {
                        // Results that arrive after the view is no longer active are dropped, so a
                        // closed screen is not updated.
                        if(mView.isActive()){
                            if(gradeEntityBaseEntity!=null){
                                if(gradeEntityBaseEntity.isSuccess()){
                                    mView.showP2PTalkGrade(gradeEntityBaseEntity.getData());
                                }else {
                                    mView.showError(gradeEntityBaseEntity.getFlag(),gradeEntityBaseEntity.getMsg());
                                }
                            }else {
                                // A null response body is reported as an unknown request error,
                                // using the code and message that ApiException builds for
                                // ApiCode.Request.UNKNOWN.
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(), apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go through ApiException.handleException, which turns the
                        // throwable into a code and message for the view; they are skipped as well
                        // once the view is inactive.
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


}
