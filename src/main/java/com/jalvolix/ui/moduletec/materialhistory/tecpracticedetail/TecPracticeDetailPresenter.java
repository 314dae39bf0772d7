/*
 * Fetches practice detail pages through HomeWorkService and passes each outcome to the bound view.
 * Injection builds the presenter with its view, service and three ids, then the members injector
 * calls setupListeners, which registers the presenter with the view and hands it those ids. Both
 * load methods run their request on the io scheduler, deliver on the Android main thread, and add
 * the resulting observer to one shared CompositeDisposable. Results reach the view only while it
 * reports itself active: a success shows the data, a failed response shows its flag and message,
 * and a null response or thrown error is mapped through ApiException to a code and message.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Retrieves the practice detail data and updates the UI as required.
 */

public class TecPracticeDetailPresenter implements TecPracticeDetailContract.Presenter {

    private HomeWorkService mHomeWorkService;
    /**
     * Collects the observer of every request started by the load methods; it is created once in
     * the constructor and shared by both of them.
     */
    private CompositeDisposable mCompositeDisposable;

    final TecPracticeDetailContract.View mView;

    /**
     * These ids come from the named bindings and are kept only so setupListeners can pass them to
     * the view; the load methods take their ids as arguments instead.
     */
    protected String mPracticePlanId;
    protected String mPracticeId;
    protected String mClassId;

    @Inject
    TecPracticeDetailPresenter(TecPracticeDetailContract.View mView,
                               HomeWorkService mHomeWorkService
            , @Named("PracticePlanId")
                               String mPracticePlanId,
                               @Named("PracticeId")
                               String mPracticeId,
                               @Named("ClassId")
                               String mClassId) {
        this.mView = mView;
        this.mPracticePlanId = mPracticePlanId;
        this.mPracticeId = mPracticeId;
        this.mClassId = mClassId;

        this.mHomeWorkService = mHomeWorkService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs as a member-injection method after the constructor has set every field, so mView and
     * the ids are already in place when the view receives them.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mPracticePlanId, mPracticeId, mClassId);
    }

    @Override
    public void loadReadingData(String userId, String practicePlanId, int pageNum, int pageSize) {
        // subscribeWith returns the observer itself, which is a Disposable, so it can be added to
        // the composite directly.
        mCompositeDisposable.add(
                mHomeWorkService.getReadingDetail(userId, practicePlanId, pageNum, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<BaseEntity<PracticeDetailEntity>>() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onNext(BaseEntity<PracticeDetailEntity> baseEntity) {
                                // Results that arrive after the view stops reporting itself active
                                // are dropped, so no UI call reaches an inactive view.
                                if (mView.isActive()) {
                                    if (baseEntity != null) {
                                        if (baseEntity.isSuccess()) {
                                            mView.showReadingData(baseEntity.getData());
                                        } else {
                                            mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                                        }
                                    } else {
                                        // A null body takes the same path as a server error, using
                                        // the UNKNOWN request code converted into a code and
                                        // message.
                                        ApiException e = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                        mView.showError(e.getCode(), e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any throwable, network or otherwise, is turned into an
                                // ApiException so the view gets the same code and message pair as
                                // in the failed-response branch.
                                if (mView.isActive()) {
                                    ApiException exp = ApiException.handleException(e);
                                    mView.showError(exp.getCode(), exp.getMessage());
                                }
                            }
                        })
        );
    }

    @Override
    public void loadHomeWorkData(String userId, String practicePlanId, String classId, String practiceId, String resolvingType, int pageNum, int pageSize) {
        // Same pipeline as loadReadingData, with classId, practiceId and resolvingType also
        // forwarded to the service; only the success call differs, going to showHomeWorkData.
        mCompositeDisposable.add(
                mHomeWorkService.getHomeWorkDetail(userId, practicePlanId, classId, practiceId, resolvingType, pageNum, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<BaseEntity<PracticeDetailEntity>>() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onNext(BaseEntity<PracticeDetailEntity> baseEntity) {
                                if (mView.isActive()) {
                                    if (baseEntity != null) {
                                        if (baseEntity.isSuccess()) {
                                            mView.showHomeWorkData(baseEntity.getData());
                                        } else {
                                            mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                                        }
                                    } else {
                                        ApiException e = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                        mView.showError(e.getCode(), e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView.isActive()) {
                                    ApiException exp = ApiException.handleException(e);
                                    mView.showError(exp.getCode(), exp.getMessage());
                                }
                            }
                        })
        );
    }
}
