/*
 * Each request method asks AttendService for one endpoint, runs the call on the IO scheduler,
 * delivers the result on the Android main thread and adds the subscription to one shared
 * CompositeDisposable. Every observer follows the same path. It ignores the result if the view is
 * no longer active and ignores a null body. A successful body goes to the matching show method,
 * and any other body goes to showError with its flag and msg. A thrown error is turned into an
 * ApiException for showError. Dagger calls setupListeners after construction so the view holds
 * this presenter, and unsubscribe cancels whatever is still pending.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.BaseEntity;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.oldzkjs.entity.GrabAnswerEntity;
import com.jalvolix.oldzkjs.entity.MemberEntity;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;
import com.jalvolix.oldzkjs.entity.VoteResultEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TeaVotePresenter implements TeaVoteContract.Presenter{

    /**
     * The view every response and error is reported to; it is checked with isActive before each
     * use.
     */
    final TeaVoteContract.View mView;

    /**
     * Set in the constructor from the application's component and used by every request method.
     */
    AttendService mAttendService;
   /**
    * Collects each request's subscription so unsubscribe can cancel them all at once.
    */
   private CompositeDisposable mCompositeDisposable;


    /**
     * The service field is taken from ZKYJApplication.mApp's app component, so that application
     * object must exist before this constructor runs. The composite is created here so requests
     * can be added from the first call on.
     */
    @Inject
    TeaVotePresenter(TeaVoteContract.View mView, AttendService mAttendService) {
        this.mView = mView;
        this.mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestActiveData(String token, String courseId, String source) {
        // Observing on the main thread matters because every callback below touches the view;
        // subscribing on io keeps the network call off that thread.
        mCompositeDisposable.add(mAttendService.getQueryCourseActiveList(token, courseId, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseAttEntity>() {
                    @Override
                    public void onNext(CourseAttEntity voteEntity) {
                        // A response that arrives after the view became inactive is dropped, so
                        // nothing is shown on a view that is gone.
                        if (!mView.isActive()) {
                            return;
                        }
                        // A null body produces no call at all, neither data nor error. For
                        // example, a body with isSuccess false and some flag F leads to
                        // showError(F, its msg) instead of showData.
                        if (voteEntity != null) {
                            if (voteEntity.isSuccess()) {
                                mView.showData(voteEntity);
                            } else {
                                mView.showError(voteEntity.getFlag(), voteEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are skipped for an inactive view too, so a failed request leaves
                        // no trace once the view is gone.
                        if (!mView.isActive()) {
                            return;
                        }
                        // ApiException.handleException turns any Throwable into a code and
                        // message, so transport failures reach the same showError as server-side
                        // refusals.
                        ApiException ae = ApiException.handleException(e);
                        mView.showError(ae.getCode(), ae.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestNewData(String token, String courseId, String source, int currentPage, int pageSize) {
        // currentPage and pageSize are passed to the service unchanged; no range check is made
        // here.
        mCompositeDisposable.add(mAttendService.getQueryTopicCourseActive(token, courseId, source, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseAttEntity>() {
                    @Override
                    public void onNext(CourseAttEntity voteEntity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (voteEntity != null) {
                            if (voteEntity.isSuccess()) {
                                // This reports through showData, the same method requestActiveData
                                // uses, so the call alone does not tell the view which request
                                // produced the entity.
                                mView.showData(voteEntity);
                            } else {
                                mView.showError(voteEntity.getFlag(), voteEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException ae = ApiException.handleException(e);
                        mView.showError(ae.getCode(), ae.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestCancelData(String token, String courseActiveId) {
        // The reply is a plain BaseEntity, passed whole to showCancelData on success.
        mCompositeDisposable.add(mAttendService.getCancelCourseActive(token, courseActiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity>() {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (baseEntity != null) {
                            if (baseEntity.isSuccess()) {
                                mView.showCancelData(baseEntity);
                            } else {
                                mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Both server refusals and thrown errors end in showError, so the view
                        // handles one path for failures of this request.
                        ApiException ae = ApiException.handleException(e);
                        mView.showError(ae.getCode(), ae.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestStuData(String token, String onClassingId) {
        // Fetches the members for onClassingId and, on success, hands the MemberEntity to
        // showStudentData.
        mCompositeDisposable.add(mAttendService.getQueryOnlineMember(token, onClassingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MemberEntity>() {
                    @Override
                    public void onNext(MemberEntity memberEntity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (memberEntity != null) {
                            // isSuccess alone decides between showStudentData and showError; the
                            // entity is passed on whole, without looking at its contents.
                            if (memberEntity.isSuccess()) {
                                mView.showStudentData(memberEntity);
                            } else {
                                mView.showError(memberEntity.getFlag(), memberEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException ae = ApiException.handleException(e);
                        mView.showError(ae.getCode(), ae.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestVoteData(String token, String onClassingId, String courseActiveTopicRelId, String type, String memberId) {
        // courseActiveTopicRelId, type and memberId go to getAllowAnswer as given, and a
        // successful GrabAnswerEntity goes to showVoteData.
        mCompositeDisposable.add(mAttendService.getAllowAnswer(token, onClassingId, courseActiveTopicRelId, type, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GrabAnswerEntity>() {
                    @Override
                    public void onNext(GrabAnswerEntity grabAnswerEntity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (grabAnswerEntity != null) {
                            if (grabAnswerEntity.isSuccess()) {
                                // showVoteData is reached only with a non-null entity whose
                                // isSuccess is true.
                                mView.showVoteData(grabAnswerEntity);
                            } else {
                                mView.showError(grabAnswerEntity.getFlag(), grabAnswerEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException ae = ApiException.handleException(e);
                        mView.showError(ae.getCode(), ae.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestMemberData(String token, String onClassingId, String copyCourseActiveTopicRelId) {
        mCompositeDisposable.add(mAttendService.getAllowMember(token, onClassingId, copyCourseActiveTopicRelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GrabAnswerEntity>() {
                    @Override
                    public void onNext(GrabAnswerEntity grabAnswerEntity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (grabAnswerEntity != null) {
                            if (grabAnswerEntity.isSuccess()) {
                                // Same GrabAnswerEntity type as requestVoteData but a different
                                // endpoint, reported through showMemberData, so the view tells the
                                // two apart by which method is called.
                                mView.showMemberData(grabAnswerEntity);
                            } else {
                                mView.showError(grabAnswerEntity.getFlag(), grabAnswerEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException ae = ApiException.handleException(e);
                        mView.showError(ae.getCode(), ae.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestVoteScoreData(String token, String onClassingId, String copyCourseActiveTopicRelId, String memberId, int score) {
        // score is sent to getSureCourseScore as given, with no range check here.
        mCompositeDisposable.add(mAttendService.getSureCourseScore(token, onClassingId, copyCourseActiveTopicRelId, memberId, score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GrabAnswerEntity>() {
                    @Override
                    public void onNext(GrabAnswerEntity grabAnswerEntity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (grabAnswerEntity != null) {
                            if (grabAnswerEntity.isSuccess()) {
                                // A third use of GrabAnswerEntity, reported through showScoreData.
                                mView.showScoreData(grabAnswerEntity);
                            } else {
                                mView.showError(grabAnswerEntity.getFlag(), grabAnswerEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // A failed score request leaves no local state to undo; the presenter
                        // keeps nothing for it but the subscription.
                        ApiException ae = ApiException.handleException(e);
                        mView.showError(ae.getCode(), ae.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestEndVoteData(String token, String onClassingId, String courseActiveId) {
        // The reply is a QuesetionEntity, shown through showEndVoteData on success.
        mCompositeDisposable.add(mAttendService.getEndQueston(token, onClassingId, courseActiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<QuesetionEntity>() {
                    @Override
                    public void onNext(QuesetionEntity quesetionEntity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // As in every method here, a null QuesetionEntity ends the callback
                        // silently.
                        if (quesetionEntity != null) {
                            if (quesetionEntity.isSuccess()) {
                                mView.showEndVoteData(quesetionEntity);
                            } else {
                                mView.showError(quesetionEntity.getFlag(), quesetionEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException ae = ApiException.handleException(e);
                        // handleException is called only when the view is active, so an error
                        // after the view is gone is not converted at all.
                        mView.showError(ae.getCode(), ae.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestSurvData(String token, String onClassingId, String courseId, String courseActiveId, String onClassingActiveRelId) {
        // All five ids go to getQuestonView unchanged, and a successful VoteResultEntity goes to
        // showSurvData.
        mCompositeDisposable.add(mAttendService.getQuestonView(token, onClassingId, courseId, courseActiveId, onClassingActiveRelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<VoteResultEntity>() {
                    @Override
                    public void onNext(VoteResultEntity voteResultEntity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // isSuccess is checked before showSurvData, so the view only receives
                        // results the server marked as successful.
                        if (voteResultEntity != null) {
                            if (voteResultEntity.isSuccess()) {
                                mView.showSurvData(voteResultEntity);
                            } else {
                                mView.showError(voteResultEntity.getFlag(), voteResultEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException ae = ApiException.handleException(e);
                        mView.showError(ae.getCode(), ae.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Cancels every request still in progress. New requests can still be made afterwards.
     */
    public void unsubscribe() {
        // Calling this while a response is in flight also stops that request's onNext and onError,
        // so the view gets no callback for it.
        mCompositeDisposable.clear();
    }

}
