/*
 * Sends one join-class request to ClassesService for each joinClass call and reports the outcome
 * to the view. The request subscribes on the IO scheduler and its callbacks run on the Android
 * main thread, and each subscription is added to the presenter's CompositeDisposable. Results and
 * errors are ignored when the view is not active. A successful response goes to showJoinClass, and
 * every other outcome ends in showError with a code and message.
 */
package com.jalvolix.ui.modulestu.joinclass;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.ClassesService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class JoinClassPresenter implements JoinClassContract.Presenter{

    private CompositeDisposable mCompositeDisposable;
    private ClassesService mClassesService;
    final JoinClassContract.View mView;
    @Inject
    JoinClassPresenter(JoinClassContract.View view, ClassesService classesService) {
        mClassesService = classesService;
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs after the constructor during injection and gives the view this presenter, which the
     * fragment needs before its confirm button can call joinClass.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }


    @Override
    public void joinClass(String token, String classId, String truename, String studentNum) {
        mCompositeDisposable.add(mClassesService.joinClass(token,classId,truename,studentNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity>() {
                    @Override
                    public void onCatchNext(BaseEntity entity) {
                        if (mView.isActive()){
                            if (entity!=null){
                                if (entity.isSuccess()){
                                    mView.showJoinClass(entity);
                                }else {
                                    // A failed response's flag becomes the error code, which the
                                    // fragment passes on to disposeFlag.
                                    mView.showError(entity.getFlag(),entity.getMsg());
                                }
                            }else {
                                // A null response becomes an error whose code and message come
                                // from handleException(ApiCode.Request.UNKNOWN).
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(),apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // handleException maps any stream error to a code and message, and its
                            // stack trace is printed before the view is told.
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
