/*
 * Loads a vote's question or its tallies and submits a student's vote through AttendService. Each
 * call subscribes on the io scheduler and delivers on the Android main thread. A result reaches
 * the view only while isActive holds: success calls showData, showResultData or startStuVoteData,
 * a failure flag from the server goes to showError, and transport errors are mapped by
 * ApiException.handleException and then sent to showError. Dagger runs the constructor and then
 * the @Inject method setupListeners, which hands this presenter to the view.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.oldzkjs.entity.VoteResultEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SurveyVotePresenter implements SurveyVoteContract.Presenter {

    /**
     * The view is only used on the main thread, because every observer below delivers there.
     */
    final SurveyVoteContract.View mView;

    private AttendService mAttendService;

    @Inject
    SurveyVotePresenter(SurveyVoteContract.View view) {
        mView = view;
        // The service comes from the application-wide Dagger component, not from this presenter's
        // injection.
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    @Inject
    void setupListeners() {
        // Running as an @Inject method after construction means the view holds its presenter as
        // soon as injection finishes.
        mView.setPresenter(this);
    }


    @Override
    public void requestData(String token, String topicId,  String courseActiveTopicRelId,String onClassingActiveRelId) {

        // The arguments are passed through in order: topic id, course-active-topic relation id and
        // classing-active relation id.
        Observable<TopicEntity> observable = mAttendService.getActiveVoteTopic(token,topicId,courseActiveTopicRelId,onClassingActiveRelId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TopicEntity>() {
                    @Override
                    public void onNext(TopicEntity entity) {
                        // Responses for a detached fragment or a null entity are dropped without
                        // any callback.
                        if (mView.isActive() && entity != null) {
                            if (entity.isSuccess()) {
                                mView.showData(entity);
                            } else {
                                mView.showError(entity.getFlag(), entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                            // handleException turns any throwable into a code and a message for
                            // showError.
                            ApiException exception = ApiException.handleException(throwable);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void startStuVoteData(String token, String onClassingId ,String classId, String courseActiveTopicRelId,String topicId ,String answer,String onClassingActiveRelId) {
        // answer is a letter such as "A", or joined letters for multiple choice.
        Observable<QuesetionEntity> observable = mAttendService.getActiveVote(token,onClassingId,classId,courseActiveTopicRelId,topicId,answer,onClassingActiveRelId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<QuesetionEntity>() {
                    @Override
                    public void onNext(QuesetionEntity entity) {
                        if (mView.isActive() && entity != null) {
                            if (entity.isSuccess()) {
                                mView.startStuVoteData(entity);
                            } else {
                                mView.showError(entity.getFlag(), entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(throwable);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestResultData(String token, String onClassingId, String courseId, String courseActiveId, String onClassingActiveRelId) {

        // Fetches the topic with its per-option tallies, which the view parses by position.
        Observable<VoteResultEntity> observable = mAttendService.getQuestonView(token,onClassingId,courseId,courseActiveId,onClassingActiveRelId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<VoteResultEntity>() {
                    @Override
                    public void onNext(VoteResultEntity entity) {
                        if (mView.isActive() && entity != null) {
                            if (entity.isSuccess()) {
                                mView.showResultData(entity);
                            } else {
                                mView.showError(entity.getFlag(), entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(throwable);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
