/*
 * Drives the class-creation screen. It loads a list for the subject picker and submits a new
 * class. Each network call runs on the IO scheduler and delivers its result on the Android main
 * thread. Both requests are collected in one CompositeDisposable, and every callback checks
 * mView.isActive() first, so nothing reaches a view that is no longer shown. Dagger calls the
 * constructor and then setupListeners, which hands this presenter to the view. Failures are turned
 * into a code and a message by ApiException.handleException and passed to showError.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 创建班级
 */

public class CreateClassPresenter implements CreateClassContract.Presenter {

    /**
     * Receives every result, failure and error from both requests, always behind an isActive()
     * check.
     */
    final CreateClassContract.View mView;
    private ClassesService mClassesService;
    private UserSystemService mUserSystemService;
    /**
     * Created once in the constructor; the subscriptions of every call made on this presenter are
     * added here.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    CreateClassPresenter(CreateClassContract.View view,
                         UserSystemService userSystemService,
                         ClassesService classesService){
        this.mView = view;
        mClassesService = classesService;
        mUserSystemService =userSystemService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners(){
        mView.setPresenter(this);
    }

    @Override
    public void getSubjectList(String token) {
        mCompositeDisposable.add(mUserSystemService.getSchoolList(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<BaseEntity<ChooseTecSchoolEntity>>() {
                    @Override
                    public void onNext(BaseEntity<ChooseTecSchoolEntity> value) {
                        if (mView.isActive() && value != null) {
                            if (value.isSuccess()){
                                mView.setSubjectList(value);
                            } else {
                                mView.setSubjectList(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures land here rather than in onNext, so the
                        // view gets showError instead of setSubjectList.
                        if (mView.isActive()){
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void createClass(String token, String className, String subjectId, long preStartTimeStamp, long preEndTimeStamp, long nextStartTimeStamp, long nextEndTimeStamp) {

        mCompositeDisposable.add(mClassesService.saveClass(token,"",className,subjectId,preStartTimeStamp,preEndTimeStamp,nextStartTimeStamp,nextEndTimeStamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<MyClassesListEntity>>() {
                    // Set only when onNext has handed a response to an active view; onComplete
                    // reads it to report a failure when no usable response was delivered.
                    private boolean mResponded;

                    @Override
                    public void onNext(BaseEntity<MyClassesListEntity> value) {
                        if (mView.isActive() && value != null){
                            mResponded = true;
                            if (value.isSuccess()){
                                mView.createSuccess(value);
                            } else {
                                mView.createFailed(value);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()){
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Example: if the stream completes without emitting, emits only null, or
                        // emitted while the view was inactive, mResponded is still false and an
                        // active view gets createFailed(null). After a delivered response, nothing
                        // happens here.
                        if (mView.isActive() && !mResponded) {
                            mView.createFailed(null);
                        }
                    }
                }));
    }

}
