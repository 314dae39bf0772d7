/*
 * Presenter for the grab-answer screen. Each of the three request methods calls one AttendService
 * endpoint on the io scheduler and delivers the TopicEntity on the Android main thread. Results
 * reach the view only while mView.isActive() is true. A successful entity goes to a
 * method-specific show call, and an unsuccessful one goes to showError with its flag and message.
 * A stream error is turned by ApiException.handleException into a code and message for showError.
 * The view and service are fixed at construction, and setupListeners links the view back to this
 * presenter.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.TopicEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GrabAnswerPresenter implements GrabAnswerContract.Presenter {

    final GrabAnswerContract.View mView;
    private AttendService mAttendService;

    @Inject
    GrabAnswerPresenter(GrabAnswerContract.View view) {
        mView = view;
        // The service is fetched from the application's component rather than injected, so
        // ZKYJApplication.mApp must already be set when Dagger constructs this presenter.
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token, String topicId, String courseActiveTopicRelId, String onClassingActiveRelId) {
        mAttendService.getActiveVoteTopic(token, topicId, courseActiveTopicRelId, onClassingActiveRelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TopicEntity>() {

                    @Override
                    public void onNext(TopicEntity topicNode) {
                        // Skipping inactive views keeps a response that arrives after the screen
                        // has gone from touching it.
                        if (mView.isActive()) {
                            // A null entity produces no view call at all, neither data nor error.
                            if (null != topicNode) {
                                if (topicNode.isSuccess()) {
                                    mView.showData(topicNode);
                                } else {
                                    mView.showError(topicNode.getFlag(), topicNode.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Every kind of error passes through handleException, so showError
                            // receives the same code and message pair as a failed response.
                            ApiException ex = ApiException.handleException(e);
                            mView.showError(ex.getCode(), ex.getMessage());
                        }
                    }

                    // Completion needs no view update; all handling happens in onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestGrabData(String token, String onClassingId, String classId, String courseActiveTopicRelId, String topicId) {
        // Same pipeline as requestData but against the grab endpoint, with success routed to
        // showGrabData.
        mAttendService.getActiveGrab(token, onClassingId, classId, courseActiveTopicRelId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TopicEntity>() {

                    @Override
                    public void onNext(TopicEntity topicNode) {
                        if (mView.isActive()) {
                            if (null != topicNode) {
                                if (topicNode.isSuccess()) {
                                    mView.showGrabData(topicNode);
                                } else {
                                    mView.showError(topicNode.getFlag(), topicNode.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException ex = ApiException.handleException(e);
                            mView.showError(ex.getCode(), ex.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestGrabAnswerData(String token, String courseActiveTopicRelId, String courseActiveTopicResultId, String answer, String type) {
        // Submits the answer; success goes to showAnswerGrabData and failures take the same error
        // path as the other requests.
        mAttendService.getActiveGrabAnswer(token, courseActiveTopicRelId, courseActiveTopicResultId, answer, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TopicEntity>() {

                    @Override
                    public void onNext(TopicEntity topicNode) {
                        if (mView.isActive()) {
                            if (null != topicNode) {
                                if (topicNode.isSuccess()) {
                                    mView.showAnswerGrabData(topicNode);
                                } else {
                                    mView.showError(topicNode.getFlag(), topicNode.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException ex = ApiException.handleException(e);
                            mView.showError(ex.getCode(), ex.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
