/*
 * Fetches a grade table's student list, a reading-grade list and two score lists, sends likes, and
 * hands each result or error to the view. Each public call starts one request from HomeWorkService
 * or OperationService on the io scheduler, switches to the main thread, and adds the subscription
 * to a shared CompositeDisposable that unsubscribe clears. Every callback first checks
 * mView.isActive() and does nothing when it returns false. Otherwise a successful entity goes to a
 * view method specific to that call, and any other outcome becomes a showError call with a code
 * and a message. The injected practice, plan, class, type and submit values are only passed to the
 * view in setupListeners; the load methods use their own arguments.
 */
package com.jalvolix.ui.module.gradetable;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.GradeTableAnswerListEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.SortMemberListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.OperationService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class GradeTablePresenter implements GradeTableContract.Presenter {

    final GradeTableContract.View mView;
    /**
     * These five values are read only in setupListeners, which forwards them to the view; no load
     * method uses them.
     */
    private String mPracticeId;
    private String mPracticePlanId;
    private String mClassId;
    private String mShowType;
    private boolean mIsSubmit;
    private HomeWorkService mHomeWorkService;
    private OperationService mOperationService;
    /**
     * Holds every in-flight request; it is created once in the constructor and never replaced.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    GradeTablePresenter(GradeTableContract.View view, @Named("PracticeId") String practiceId,
                        @Named("PracticePlanId") String practicePlanId, @Named("ClassId") String classId,
                        @Named("ShowType") String showType, @Named("IsSubmit") boolean isSubmit,
                        HomeWorkService homeWorkService, OperationService operationService) {
        // Only stores the arguments; nothing talks to the view until setupListeners runs.
        mView = view;
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        mClassId = classId;
        mShowType = showType;
        mIsSubmit = isSubmit;
        mHomeWorkService = homeWorkService;
        mOperationService = operationService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        // Runs after setPresenter, so the view already holds its presenter when it receives the
        // initial values.
        mView.setInitData(mPracticeId, mPracticePlanId, mClassId, mShowType, mIsSubmit);
    }

    @Override
    public void loadStuList(String practiceId, String practicePlanId, String classId, String showType, String student) {
        // Subscribing on io keeps the network call off the main thread, and observing on the main
        // thread lets the callbacks touch views directly.
        mCompositeDisposable.add(mHomeWorkService.queryStudent4List(practiceId, practicePlanId, classId, showType,
                student).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<SortMemberListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<SortMemberListEntity> entity) {
                        // A result that arrives while the view is not active is dropped without
                        // any error.
                        if (mView.isActive()) {
                            if (entity != null) {
                                // There are three outcomes: success passes the payload to
                                // showStuList, a non-success entity reports its own flag and
                                // message, and a null entity becomes the UNKNOWN request error so
                                // the view still hears something.
                                if (entity.isSuccess()) {
                                    mView.showStuList(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                // The code for a null entity comes from ApiCode.Request.UNKNOWN
                                // through handleException, so it reaches showError in the same
                                // code-and-message form as a network failure.
                                ApiException e = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(e.getCode(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // handleException turns any throwable into an ApiException whose code
                            // and message are shown; the stack trace is printed first for the log.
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

    @Override
    public void loadReadingGrade(String practiceId, String practicePlanId, String classId, String showType,
                                 String sortType, int pageNum, int pageSize) {
        // Asks for one page of the reading-grade list in the given sort order; pageNum and
        // pageSize pass through unchanged, so the caller keeps track of paging.
        mCompositeDisposable.add(mHomeWorkService.getReadingGrade(practiceId, practicePlanId, classId, showType,
                sortType, pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<PracticeDetailEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<PracticeDetailEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    // Same three-way handling as loadStuList, with the payload
                                    // going to showReadingGrade.
                                    mView.showReadingGrade(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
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

    @Override
    public void loadHomeWorkListByTec(String practiceId, String practicePlanId, String classId, String showType,
                                      String userId, int pageNum, int pageSize) {
        // Fetches a page of the score list for userId through teacherViewWorkScoreList; on success
        // the payload goes to showHomeWorkFromTec.
        mCompositeDisposable.add(mHomeWorkService.teacherViewWorkScoreList(practiceId, practicePlanId, classId,
                showType, userId, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableErrObserver<BaseEntity<GradeTableAnswerListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<GradeTableAnswerListEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showHomeWorkFromTec(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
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

    @Override
    public void loadHomeWorkListByStu(String practiceId, String practicePlanId, String classId, String showType,
                                      String sortType) {
        // Unlike the teacher variant, this request sends a sort type instead of a user and page
        // numbers, and success goes to showHomeWorkFromStu; both return
        // GradeTableAnswerListEntity.
        mCompositeDisposable.add(mHomeWorkService.viewWorkScore(practiceId, practicePlanId, classId, showType, sortType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<GradeTableAnswerListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<GradeTableAnswerListEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showHomeWorkFromStu(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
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

    @Override
    public void operationLike(String practiceId, String practicePlanId) {
        // Goes through OperationService rather than HomeWorkService; the response body is typed
        // Void, so success carries no data and only triggers showOperationPraiseSuccess.
        mCompositeDisposable.add(mOperationService.operationLike(practiceId, practicePlanId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>() {
                    @Override
                    public void onCatchNext(BaseEntity<Void> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showOperationPraiseSuccess();
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                ApiException e = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(e.getCode(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the load methods, a failed like is reported only while the view is
                        // active, and nothing is retried.
                        if (mView.isActive()) {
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

    /**
     * Drops all pending requests so that no callback reaches the view; the presenter stays usable.
     */
    public void unsubscribe() {
        // clear() cancels the requests but leaves the container open for new add calls, whereas
        // dispose() would make any later add cancel its request at once.
        mCompositeDisposable.clear();
    }
}
