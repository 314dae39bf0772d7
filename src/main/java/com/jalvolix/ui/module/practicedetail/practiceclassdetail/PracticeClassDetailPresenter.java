/*
 * Drives the practice class detail screen. It loads a page of students through the homework
 * service, looks up one answer detail, and sends a like through the operation service. Each call
 * runs on the io scheduler and delivers to the Android main thread, and its results reach the view
 * only while mView.isActive() is true. The three service subscriptions share one
 * CompositeDisposable. Right after construction, method injection registers this presenter with
 * the view and passes the four injected identifiers to it. A private helper, arrangeList, numbers
 * each student's answers and moves audio answers ahead of the rest on a background thread.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.entity.newstyle.StudentListEntity;
import com.jalvolix.entity.newstyle.UserAnswerDetailEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.OperationService;
import com.jalvolix.utils.ArrayListUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class PracticeClassDetailPresenter implements PracticeClassDetailContract.Presenter {

    final PracticeClassDetailContract.View mView;

    private HomeWorkService mHomeWorkService;
    private OperationService mOperationService;

    private String mPracticePlanId,mPracticeId,mShowType,mClassId;

    /**
     * Collects the subscriptions from loadList, checkQuestionAnswerDetail and likePractice so they
     * can be disposed as one group.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    PracticeClassDetailPresenter(PracticeClassDetailContract.View view,
                                 HomeWorkService service, OperationService operationService,
                                 @Named("practicePlanId")String planId, @Named("showType")String
                                         showType,@Named("practiceId")String practiceID,
                                 @Named("classId")String classId){
        mView = view;
        mHomeWorkService = service;
        mOperationService = operationService;

        mPracticePlanId = planId;
        mPracticeId = practiceID;
        mShowType = showType;
        mClassId = classId;

        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection runs after the constructor, so every field is set before the view sees this
     * presenter. setInitData takes the identifiers in the order practiceId, showType, planId,
     * classId, which differs from the constructor's order.
     */
    @Inject
    void setupListeners(){
        mView.setPresenter(this);
        mView.setInitData(mPracticeId,mShowType,mPracticePlanId,mClassId);
    }

    /**
     * Passes every argument unchanged to queryReadStuList, so the caller chooses the page and its
     * size.
     */
    @Override
    public void loadList(String token, String planId, String practiceId, String classId,String
            isSubmit,int page,int pageSize) {
        mCompositeDisposable.add(mHomeWorkService.queryReadStuList(token,planId,practiceId,
                classId,isSubmit,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<StudentListEntity>>() {
                    @Override
                    public void onNext(BaseEntity<StudentListEntity> baseEntity) {
                        // Once the view is inactive the response is dropped, so no UI call reaches
                        // a screen that is gone.
                        if (mView.isActive()) {
                            // A null entity is shown as showList(null) rather than as an error,
                            // while a non-success entity sends its flag and message to showError.
                            if (baseEntity != null) {
                                if (baseEntity.isSuccess()) {
                                    mView.showList(baseEntity);
                                } else {
                                    mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                                }
                            } else {
                                mView.showList(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(mView.isActive()){
                            // handleException turns any throwable into a code and message, so
                            // transport failures reach showError in the same two-argument form as
                            // server-reported failures.
                            ApiException exception = ApiException.handleException(throwable);
                           mView.showError(exception.getCode(),exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Reorders each student's answers on a background thread and then shows the entity. The
     * StudentEntity objects are changed in place, so the emitted value is sourceEntity itself.
     */
    private void arrangeList(BaseEntity<StudentListEntity> sourceEntity){
        Observable.create(new ObservableOnSubscribe<BaseEntity<StudentListEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<StudentListEntity>>
                                                  observableEmitter) throws Exception {
                // When data or the student list is null nothing is emitted, so showList is not
                // reached.
                if(sourceEntity.getData() != null&& sourceEntity.getData().getStudentList() != null){
                    List<StudentEntity> studentEntities = sourceEntity.getData().getStudentList();
                    for(int i = 0;i<studentEntities.size();i++){
                        StudentEntity entity = studentEntities.get(i);
                        List<UserAnswerEntity> answers = entity.getSubList();
                        // Students whose answer list ArrayListUtils.isListEmpty reports as empty
                        // keep their list untouched.
                        if(!ArrayListUtils.isListEmpty(answers)){
                            // Indexes are assigned before the split, so each answer keeps its
                            // original 1-based position. For example, answers [TEXT, AUDIO, TEXT]
                            // get indexes 1, 2, 3 and end up ordered AUDIO(2), TEXT(1), TEXT(3).
                            for(int j = 0;j < answers.size();j++){
                                answers.get(j).setIndex(j+1);
                            }
                            List<UserAnswerEntity> audios = new ArrayList<>();
                            List<UserAnswerEntity> texts = new ArrayList<>();
                            for(int j = 0;j < answers.size();j++){
                                UserAnswerEntity answer = answers.get(j);
                                // Only a type exactly equal to "AUDIO" goes to the front, and
                                // every other value counts as text. Relative order inside each
                                // group is kept.
                                if(answer.getType().equals("AUDIO")){
                                    audios.add(answer);
                                }else{
                                    texts.add(answer);
                                }
                            }
                            // Appending the texts after the audios gives the final order, and that
                            // new list replaces the student's list.
                            audios.addAll(texts);
                            entity.setSubList(audios);
                        }
                    }
                    observableEmitter.onNext(sourceEntity);
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<BaseEntity<StudentListEntity>>() {
            @Override
            public void onNext(BaseEntity<StudentListEntity> studentEntities) {
                if(mView.isActive()){
                    mView.showList(studentEntities);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the same entity is shown as received, and it may already be partly
                // renumbered if the error came midway.
                mView.showList(sourceEntity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches an answer detail by examScore and hands only its answerVo to the view. A success
     * with no data is reported as success with null, so showCheckQuestionAnswerSuccess must accept
     * null.
     */
    @Override
    public void checkQuestionAnswerDetail(String token, String examScore) {
        mCompositeDisposable.add(mHomeWorkService.checkQuestionAnswerDetail(token,examScore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<UserAnswerDetailEntity>>() {
                    @Override
                    public void onNext(BaseEntity<UserAnswerDetailEntity> entity) {
                        // A null entity or an inactive view drops the response without any view
                        // call.
                        if(mView.isActive() && entity != null){
                            if(entity.isSuccess()){
                                if (entity.getData() != null) {
                                    mView.showCheckQuestionAnswerSuccess(entity.getData()
                                            .getAnswerVo());
                                }else{
                                    mView.showCheckQuestionAnswerSuccess(null);
                                }
                            }else{
                                mView.showCheckQuestionAnswerError(entity.getFlag(),entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(mView.isActive()){
                            ApiException exception = ApiException.handleException(throwable);
                            mView.showCheckQuestionAnswerError(exception.getCode(),exception
                                    .getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void likePractice(String token, String practiceId) {
        // Loading is shown before subscribing and hidden in onNext or onError, in both cases only
        // while the view is active.
        mView.showLoading();
        mCompositeDisposable.add(mOperationService.operationLike(token,practiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<Void>>() {
                    @Override
                    public void onNext(BaseEntity<Void> baseEntity) {
                        if(mView.isActive()){
                            mView.hideLoading();
                            // A null response hides loading but reports neither success nor error.
                            if(baseEntity != null){
                                if(baseEntity.isSuccess()){
                                    mView.showLikeSuccess();
                                }else{
                                    mView.showLikeError(baseEntity.getFlag(),baseEntity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(mView.isActive() ){
                            mView.hideLoading();
                            ApiException exception = ApiException.handleException(throwable);
                            mView.showLikeError(exception.getCode(),exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
