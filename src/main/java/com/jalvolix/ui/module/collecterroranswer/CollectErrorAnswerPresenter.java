/*
 * Fetches the collected topic list for the given practice ids and pushes the results to the
 * contract view. Dagger builds it with the view, the HomeWorkService and the four named strings,
 * then calls setupListeners, which wires the presenter into the view and hands over the ids.
 * collectErrorTopic runs the service call on the io scheduler, delivers on the Android main
 * thread, and adds each subscription to one CompositeDisposable.
 */
package com.jalvolix.ui.module.collecterroranswer;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.TopicListEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CollectErrorAnswerPresenter implements CollectErrorAnswerContract.Presenter{

    final CollectErrorAnswerContract.View mView;

    private HomeWorkService mHomeWorkService;
    private String mPracticePlanId;
    private String mShowType;
    private String mPracticeId;
    private String mClassId;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    CollectErrorAnswerPresenter(CollectErrorAnswerContract.View view, HomeWorkService homeWorkService,
                                @Named("PracticePlanId") String practicePlanId,
                                @Named("PracticeId") String practiceId,
                                @Named("showType") String showType,
                                @Named("ClassId") String classId) {
        mView = view;
        mHomeWorkService = homeWorkService;
        mPracticePlanId = practicePlanId;
        mShowType = showType;
        mPracticeId = practiceId;
        mClassId = classId;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners(){
        mView.setPresenter(this);
        mView.setInitData(mPracticePlanId, mPracticeId, mClassId, mShowType);
    }

    @Override
    public void collectErrorTopic(String token, String practicePlanId, String practiceId, String classId) {
        // The ids come from the caller, not from the fields stored here.
        mCompositeDisposable.add(mHomeWorkService.collectErrorTopic(token, practicePlanId, practiceId, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<List<TopicListEntity>>>() {
                    @Override
                    public void onNext(BaseEntity<List<TopicListEntity>> entity) {
                        // A null entity or an inactive view drops the response silently. A
                        // non-success response passes its flag and message to showError instead of
                        // the data.
                        if(mView.isActive() && entity != null){
                            if(entity.isSuccess()){
                                mView.showErrorTopicList(entity.getData());
                            }else{
                                mView.showError(entity.getFlag(), entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // ApiException.handleException turns any thrown error into a code and
                            // a message, so thrown errors reach the same showError path as
                            // non-success responses.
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
