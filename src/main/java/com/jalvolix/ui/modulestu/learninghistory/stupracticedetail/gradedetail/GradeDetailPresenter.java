/*
 * Fetches a practice's grade detail and one student's answer list from HomeWorkService and hands
 * the results or errors to the contract view. Construction stores the injected view, service and
 * four ids. The injector then calls setupListeners, which registers the presenter with the view
 * and passes the ids back so the view can call loadDetail and loadStuAnswerList. Each load
 * subscribes on the io scheduler, delivers on the Android main thread and keeps its subscription
 * in one shared CompositeDisposable. Results reach the view only while it reports itself active.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.GradeDetailEntity;
import com.jalvolix.entity.newstyle.GradeTableAnswerListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class GradeDetailPresenter implements GradeDetailContract.Presenter {

    final GradeDetailContract.View mView;
    private HomeWorkService mHomeWorkService;
    protected String mPracticeId;
    protected String mPracticePlanId;
    protected String mClassId;
    private String mShowType;
    /**
     * Holds the subscriptions from both load methods in one place, where a single dispose or clear
     * can end them all.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    GradeDetailPresenter(GradeDetailContract.View view, HomeWorkService homeWorkService,
                         @Named("PracticePlanId") String practicePlanId,
                         @Named("PracticeId") String practiceId,
                         @Named("ClassId") String classId,
                         @Named("ShowType") String showType) {
        mView = view;
        mHomeWorkService = homeWorkService;
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        mClassId = classId;
        mShowType = showType;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs as member injection after the constructor, so the view receives a fully built presenter
     * and the ids it needs for its first load.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mPracticeId,mPracticePlanId,mClassId,mShowType);
    }

    @Override
    public void loadDetail(String practicePlanId, String practiceId, String classId, String showType) {
        // Because the Observable is raw, subscribeWith returns Object, hence the cast to
        // Disposable below.
        Observable observable = mHomeWorkService.getGradeDetail(practicePlanId, practiceId, classId, showType);
        Disposable disposable = (Disposable) observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableErrObserver<BaseEntity<GradeDetailEntity>>() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onCatchNext(BaseEntity<GradeDetailEntity> entity) {
                                // Checked on each callback because the response can arrive after
                                // the view has gone; an inactive view gets neither data nor
                                // errors.
                                if (mView.isActive()) {
                                    if (entity != null) {
                                        if (entity.isSuccess()) {
                                            mView.showDetail(entity.getData());
                                        } else {
                                            mView.showError(entity.getFlag(), entity.getMsg());
                                        }
                                    } else {
                                        ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                        mView.showError(exception.getCode(),exception.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView.isActive()) {
                                    ApiException exception = ApiException.handleException(e);
                                    e.printStackTrace();
                                    mView.showError(exception.getCode(),exception.getMessage());
                                }
                            }
                        });
        mCompositeDisposable.add(disposable);
    }
    @Override
    public void loadStuAnswerList(String practicePlanId, String practiceId, String classId, String showType, String studentId) {
       // Follows the same flow as loadDetail, adding studentId to the request. It uses a plain
       // DisposableObserver, so onNext below repeats the active, null and success checks itself.
       Observable observable= mHomeWorkService.viewWorkScore(practicePlanId,practiceId,classId,showType,studentId);
       Disposable disposable=(Disposable) observable.subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeWith(new DisposableObserver<BaseEntity<GradeTableAnswerListEntity>>() {
                   @Override
                   public void onNext(BaseEntity<GradeTableAnswerListEntity> entity) {
                       if (mView.isActive()) {
                           if (entity != null) {
                               if (entity.isSuccess()) {
                                   mView.showStuAnswerList(entity.getData());
                               } else {
                                   mView.showError(entity.getFlag(), entity.getMsg());
                               }
                           }else{
                               ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                               mView.showError(exception.getCode(),exception.getMessage());
                           }
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       // As in loadDetail, the throwable is turned into a code and message before
                       // reaching the view, and only an active view sees it.
                       if (mView.isActive()) {
                           ApiException exception = ApiException.handleException(e);
                           exception.printStackTrace();
                           mView.showError(exception.getCode(),exception.getMessage());
                       }
                   }

                   @Override
                   public void onComplete() {

                   }
               });
       mCompositeDisposable.add(disposable);
    }
}
