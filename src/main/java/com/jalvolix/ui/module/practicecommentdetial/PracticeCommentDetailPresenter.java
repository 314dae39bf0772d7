/*
 * Drives the practice comment detail screen: it loads a page of practice comments, sends likes and
 * comments, and fetches a student's answer detail, pushing each outcome to the view. Every request
 * subscribes on the RxJava io scheduler, delivers on the Android main thread, and is added to one
 * CompositeDisposable. After the constructor, setupListeners must run so the view holds this
 * presenter and the plan id before it issues calls. Each onNext and onError first checks that the
 * view is still active and otherwise drops the result.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.StuHomeWorkDetail;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.entity.newstyle.UserAnswerDetailEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.OperationService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PracticeCommentDetailPresenter implements PracticeCommentDetailContract.Presenter {

    /**
     * The only target for results, and every callback checks its isActive before touching it.
     */
    final PracticeCommentDetailContract.View mView;
    private HomeWorkService mHomeWorkService;
    private OperationService mOperationService;
    /**
     * Collects the disposable of every request started here. It is created in the constructor, so
     * all four request methods can add to it right away.
     */
    private CompositeDisposable mCompositeDisposable;
    private StudentEntity mStudentEntity;
    /**
     * Plan id given at construction and handed to the view in setupListeners. loadComment uses its
     * own practicePlanId argument, not this field.
     */
    private String mPracticePlanId;

    @Inject
    PracticeCommentDetailPresenter(PracticeCommentDetailContract.View view,StudentEntity studentEntity,
                                   HomeWorkService homeWorkService,OperationService operationService,String practicePlanId){
        this.mView = view;
        this.mStudentEntity = studentEntity;
        this.mHomeWorkService = homeWorkService;
        this.mOperationService = operationService;
        this.mPracticePlanId = practicePlanId;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection runs this after the constructor, so the view only receives a presenter
     * whose fields are all assigned.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter( this);
        mView.setPlanId(mPracticePlanId);
    }

    @Override
    public StudentEntity getStudentEntity() {
        return mStudentEntity;
    }

    /**
     * Fetches one page of comments for the given member and plan, forwarding page and pageSize
     * unchanged with no range check. No loading indicator is shown or hidden for this request.
     */
    @Override
    public void loadComment(String token, String memberId, String practicePlanId,int page,int pageSize) {

        mCompositeDisposable.add(mHomeWorkService.loadPracticeCommentList(token,memberId,practicePlanId,page,pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                new DisposableObserver<BaseEntity<StuHomeWorkDetail>>() {
                    @Override
                    public void onNext(BaseEntity<StuHomeWorkDetail> response) {
                        // Results that arrive after the view has gone inactive are discarded, so a
                        // closed screen is never updated.
                        if (mView.isActive()) {
                            // A null body ends the callback silently, and neither the list nor an
                            // error is shown.
                            if (response == null)
                                return;
                            if (response.isSuccess()){
                                mView.setCommentList(response.getData());
                            }else{
                                // A server-reported failure shows the flag and message from the
                                // body. onError instead handles exceptions thrown by the request
                                // stream.
                                mView.showError(response.getFlag(),response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // handleException turns any Throwable into a code and message, so
                            // stream exceptions reach the view in the same (code, message) form as
                            // server-reported errors.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }

    /**
     * Sends a like for one practice record and reports the outcome through the like-specific view
     * methods.
     */
    @Override
    public void likePractice(String token, String practiceMemberRelId) {
        mCompositeDisposable.add(mOperationService.operationLike(token,practiceMemberRelId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                new DisposableObserver<BaseEntity<Void>>() {
                    @Override
                    public void onNext(BaseEntity<Void> response) {
                        if (mView.isActive()) {
                            // The indicator is hidden before the null check, so even an empty body
                            // clears it.
                            mView.hideLoading();
                            if (response == null)
                                return;
                            if (response.isSuccess()){
                                mView.showLikeSuccess();
                            }else{
                                mView.showLikeError(response.getFlag(),response.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            ApiException exception = ApiException.handleException(e);
                            // Failures go to showLikeError rather than the generic showError, so
                            // the view can treat a failed like apart from a failed load.
                            mView.showLikeError(exception.getCode(), exception.getMessage());

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));

    }

    @Override
    public void commentPractice(String token, String practiceMemberRelId, String comment) {
        // The loading indicator is shown before subscribing, and both onNext and onError hide it
        // again.
        mView.showLoading();
        mCompositeDisposable.add(mOperationService.operationComment(token,practiceMemberRelId,comment)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                new DisposableObserver<BaseEntity<Void>>() {
                    @Override
                    public void onNext(BaseEntity<Void> response) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            if (response == null)
                                return;
                            if (response.isSuccess()){
                                mView.showCommentSuccess();
                            }else{
                                mView.showCommentError(response.getFlag(),response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            ApiException exception = ApiException.handleException(e);
                            mView.showCommentError(exception.getCode(), exception.getMessage());

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }

    /**
     * Fetches the answer detail for one practice score record, with the same loading and
     * active-view handling as commentPractice.
     */
    @Override
    public void checkQuestionAnswerDetail(String token, String practiceScoreId) {
        mView.showLoading();
        mCompositeDisposable.add(mHomeWorkService.checkQuestionAnswerDetail(token, practiceScoreId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                new DisposableObserver<BaseEntity<UserAnswerDetailEntity>>() {
                    @Override
                    public void onNext(BaseEntity<UserAnswerDetailEntity> response) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            if (response == null)
                                return;
                            if (response.isSuccess()){
                                // A successful response with no data still counts as success, and
                                // the view receives null. Otherwise only the answer part of the
                                // data is passed on.
                                if (response.getData()!=null)
                                    mView.showCheckQuestionAnswerSuccess(response.getData().getAnswerVo());
                                else
                                    mView.showCheckQuestionAnswerSuccess(null);
                            }else{
                                mView.showCheckQuestionAnswerError(response.getFlag(),response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            ApiException exception = ApiException.handleException(e);
                            mView.showCheckQuestionAnswerError(exception.getCode(), exception.getMessage());

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }
}
