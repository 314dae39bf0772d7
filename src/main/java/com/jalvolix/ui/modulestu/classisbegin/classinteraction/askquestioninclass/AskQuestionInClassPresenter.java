/*
 * Runs the question screen's two network requests and passes their outcomes to the view. Each
 * request is subscribed on the io scheduler and observed on the main thread, and its subscription
 * is added to mCompositeDisposable. A result reaches the view only while isActive is true. A
 * successful body goes to the success method, while a body with isSuccess false passes its flag
 * and message to the error method. A null body or a thrown error is turned into a code and message
 * by ApiException. List loads report failures through showError, and publishes report them through
 * showPublishError.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.QuestionInClassListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Description
 * <p>
 * 课中提问
 */
public class AskQuestionInClassPresenter implements AskQuestionInClassContract.Presenter{

    /**
     * The fragment bound by AskQuestionInClassModule.
     */
    final AskQuestionInClassContract.View mView;
    private OnClassingService mOnClassingService;
    /**
     * Collects the subscription of every request started here.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    AskQuestionInClassPresenter(AskQuestionInClassContract.View view ,OnClassingService onClassingService){
        mView = view;
        mOnClassingService = onClassingService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void  setupListeners(){
        mView.setPresenter(this);
    }

    @Override
    public void loadQuestionList(String token, String traningAndLessonsId, int p, int ps) {
        mCompositeDisposable.add(mOnClassingService.getQuestionListInClass(token ,traningAndLessonsId ,p ,ps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<QuestionInClassListEntity>>(){
                    @Override
                    public void onCatchNext(BaseEntity<QuestionInClassListEntity> questionInClassListEntityBaseEntity) {
                        // Results that arrive after the fragment is detached are dropped, so no
                        // view method runs on a detached fragment.
                        if(mView.isActive()){
                            if(questionInClassListEntityBaseEntity != null){
                                if(questionInClassListEntityBaseEntity.isSuccess()){
                                    mView.showQuestionList(questionInClassListEntityBaseEntity.getData());
                                }else {
                                    mView.showError(questionInClassListEntityBaseEntity.getFlag() ,questionInClassListEntityBaseEntity
                                            .getMsg());
                                }
                            }else {
                                // A null response is reported as an unknown request error rather
                                // than ignored, so the fragment still hides its loading state and
                                // steps mPage back.
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode() ,apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            // Any throwable from the request is converted to a code and message
                            // before the view sees it.
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode() ,apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void publishQuestion(String token, String traningAndLessonsId, String content) {
        mCompositeDisposable.add(mOnClassingService.publishQuestion(token ,traningAndLessonsId ,content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>(){
                    @Override
                    public void onCatchNext(BaseEntity<Void> voidBaseEntity) {
                        if(mView.isActive()){
                            if(voidBaseEntity != null){
                                if(voidBaseEntity.isSuccess()){
                                    mView.showPublishSuccess();
                                }else {
                                    // Every failure path ends in showPublishError, which removes
                                    // the question the fragment added locally.
                                    mView.showPublishError(voidBaseEntity.getFlag() ,voidBaseEntity.getMsg());
                                }
                            }else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showPublishError(apiException.getCode() ,apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showPublishError(apiException.getCode() ,apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
