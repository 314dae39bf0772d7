/*
 * Loads a student's graded practice answers and pushes results or errors to the view. Dagger
 * builds it with the view, a HomeWorkService and six ids; right after construction setupListeners
 * registers the presenter with the view and hands those ids over. The view then calls one of the
 * two load methods with the ids and paging it chooses. Each load runs the request on the io
 * scheduler, delivers on the main thread and adds its subscription to a shared
 * CompositeDisposable.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class PracticeAnswerDetailPresenter implements PracticeAnswerDetailContract.Presenter {
    /**
     * Every callback checks isActive on this view before touching the UI.
     */
    final PracticeAnswerDetailContract.View mView;
    private String mPracticeId;
    private String mPracticePlanId;
    private String mPracticeChapterId;
    private String mClassId;
    private String mMemberId;
    private String mShowType;
    private HomeWorkService mHomeWorkService;
    /**
     * Collects the subscription of every load call so they can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * The stored ids are used only to seed the view in setupListeners; the load methods take their
     * own arguments instead of reading these fields.
     */
    @Inject
    PracticeAnswerDetailPresenter(PracticeAnswerDetailContract.View view,HomeWorkService homeWorkService
            , @Named("PracticeId") String practiceId
            , @Named("PracticePlanId") String practicePlanId
            , @Named("PracticeChapterId") String practiceChapterId
            , @Named("ClassId") String classId
            , @Named("MemberId") String memberId
            , @Named("ShowType")String showType) {
        this.mView = view;
        this.mPracticeId = practiceId;
        this.mPracticePlanId = practicePlanId;
        this.mPracticeChapterId = practiceChapterId;
        this.mClassId = classId;
        this.mMemberId = memberId;
        this.mShowType = showType;
        this.mHomeWorkService = homeWorkService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mPracticeId,mPracticePlanId,mPracticeChapterId,mClassId,mMemberId,mShowType);
    }

    /**
     * Reading variant: calls getReadingGradeDetail without a showType and reports success through
     * showPracticeReadAnswer; pageNo and pageSize go to the service unchanged.
     */
    @Override
    public void loadPracticeReadAnswer(String practiceId,String practicePlanId,String prictiveChapterId,String classId
            ,String memberId ,int pageNo,int pageSize) {
        // subscribeOn moves the request off the main thread and observeOn brings the result back
        // to it, since the view methods touch widgets.
        mCompositeDisposable.add(mHomeWorkService.getReadingGradeDetail(practiceId, practicePlanId, prictiveChapterId, classId, memberId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<PracticeDetailEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<PracticeDetailEntity> entity) {
                        // A result arriving after the view went inactive is dropped with no call
                        // on the view.
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showPracticeReadAnswer(entity.getData());
                                } else {
                                    // A response marked unsuccessful shows the server's own flag
                                    // and message.
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                // A null body has no flag of its own, so it is reported as the
                                // UNKNOWN request code mapped through ApiException.
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(), apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Any throwable from the stream becomes an ApiException whose code and
                            // message feed the same showError used for unsuccessful responses.
                            ApiException apiException = ApiException.handleException(e);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }

                    }

                    // Nothing to do on completion; all UI work happens in onCatchNext or onError.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Work variant: same flow as loadPracticeReadAnswer, but it passes showType through to
     * loadPracticeWorkAnswer and delivers data via showPracticeWorkAnswer.
     */
    @Override
    public void loadPracticeWorkAnswer(String practiceId, String practicePlanId, String prictiveChapterId, String classId
            , String memberId, String showType, int pageNo, int pageSize) {
        mCompositeDisposable.add(mHomeWorkService.loadPracticeWorkAnswer(practiceId, practicePlanId, prictiveChapterId, classId, memberId,showType, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<PracticeDetailEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<PracticeDetailEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showPracticeWorkAnswer(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(), apiException.getMessage());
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

}
