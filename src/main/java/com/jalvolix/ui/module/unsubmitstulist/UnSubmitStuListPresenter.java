/*
 * Loads the list of students who have not submitted a practice and passes it to a view. Dagger
 * builds the presenter with the view, the homework service and three named IDs, then calls
 * setupListeners. That call registers the presenter with the view and gives the view its IDs.
 * loadStuList runs the service query on the IO scheduler and delivers the result on the Android
 * main thread. Each subscription is kept in a CompositeDisposable, and results or errors reach the
 * view only while it reports itself active.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.SortMemberListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class UnSubmitStuListPresenter implements UnSubmitStuListContract.Presenter {

    final UnSubmitStuListContract.View mView;

    private HomeWorkService mHomeWorkService;

    /**
     * Collects the subscription made by each loadStuList call.
     */
    private CompositeDisposable mCompositeDisposable;

    protected String mPracticePlanId;

    protected String mPracticeId;

    protected String mClassId;

    @Inject
    UnSubmitStuListPresenter(UnSubmitStuListContract.View view, HomeWorkService homeWorkService,
                             @Named("PracticePlanId") String planId, @Named("PracticeId") String practiceId,
                             @Named("ClassId") String classId) {
        mView = view;
        this.mPracticePlanId = planId;
        this.mPracticeId = practiceId;
        this.mClassId = classId;
        mHomeWorkService = homeWorkService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection runs after the constructor, so mView and the three ID fields are already
     * set here. The IDs go to setInitData as practice, plan, class, which is not the constructor's
     * order.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mPracticeId, mPracticePlanId, mClassId);
    }

    @Override
    public void loadStuList(String courseId, String classId, String planId, String name) {
        mCompositeDisposable.add(mHomeWorkService.queryUnSubmitStudentList(courseId, classId, planId, name)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableErrObserver<BaseEntity<SortMemberListEntity>>() {

            @Override
            public void onCatchNext(BaseEntity<SortMemberListEntity> vBaseEntity) {

                // When the view is no longer active, both the result and any error are dropped
                // without notice.
                if (mView.isActive()) {
                    if (vBaseEntity != null) {
                        // A response that is not a success shows the server's own flag and message
                        // as the error code and text.
                        if (vBaseEntity.isSuccess()) {
                            mView.showStuList(vBaseEntity.getData());
                        } else {
                            mView.showError(vBaseEntity.getFlag(), vBaseEntity.getMsg());
                        }
                    } else {
                        // A null body becomes the generic unknown-request error, so the view still
                        // gets a code and a message.
                        ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                        mView.showError(apiException.getCode(), apiException.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView.isActive()) {
                    // Any throwable is converted to an ApiException, so showError always receives
                    // a code and a message.
                    ApiException apiException = ApiException.handleException(e);
                    apiException.printStackTrace();
                    mView.showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
