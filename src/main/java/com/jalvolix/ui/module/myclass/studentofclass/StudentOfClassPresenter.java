/*
 * Backs the class member screen. It holds the class id, term id and the read, work and sign-in
 * totals given at construction, and passes them to the view once injection has finished. It then
 * loads the student list for the view on request. getStudentClass runs the ClassesService request
 * on the io scheduler and delivers the result on the Android main thread, where the observer sends
 * success, server-side failure and transport errors to the view. Every subscription is added to
 * the one CompositeDisposable created in the constructor.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.StudentOfClassListEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.ClassesService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * ================================================
 * 班级成员
 * ================================================
 */
public class StudentOfClassPresenter implements StudentOfClassContract.Presenter {

    private ClassesService mClassesService;
    private CompositeDisposable mCompositeDisposable;
    final StudentOfClassContract.View mView;

    private String mClassId;
    private String mClassTermId;
    private int mReadTotal;
    private int mWorkTotal;
    private int mSignInTotal;

    @Inject
    StudentOfClassPresenter(StudentOfClassContract.View view,
                            @Named("ClassId") String classId,
                            @Named("ClassTermId")String classTermId,
                            @Named("ReadTotal")int readTotal,
                            @Named("WorkTotal") int workTotal,
                            @Named("SignInTotal") int signInTotal,
                            ClassesService classesService) {
        mView = view;
        mClassId = classId;
        mClassTermId = classTermId;
        mReadTotal = readTotal;
        mWorkTotal = workTotal;
        mSignInTotal = signInTotal;
        mClassesService = classesService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * StudentOfClassPresenter_MembersInjector runs this right after the constructor, so the view
     * gets the presenter and its starting values only after every field has been assigned.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mClassId, mClassTermId, mReadTotal, mWorkTotal, mSignInTotal);
    }


    @Override
    public void getStudentClass(String classId, String classTermId, String name, int type, int version) {
        // The arguments go to getStudentList unchanged, and the stored mClassId and mClassTermId
        // are not read here, so callers supply the ids on each call.
        mCompositeDisposable.add(mClassesService.getStudentList(classId, classTermId, name, type, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<StudentOfClassListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<StudentOfClassListEntity> entity) {
                        // Results that arrive after the view reports itself inactive are dropped,
                        // so no UI call reaches a view that has gone away.
                        if (mView.isActive()) {
                            if (entity != null) {
                                if(entity.isSuccess()) {
                                    mView.showStudentList(entity);
                                }else {
                                    // A response that arrived but is not a success shows its flag
                                    // and message instead of a list.
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            }else {
                                // A null entity is still passed on, so showStudentList must accept
                                // null.
                                mView.showStudentList(null);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // handleException turns any Throwable into a code and a message, which
                            // go through the same showError path used for failed responses.
                            ApiException exception = ApiException.handleException(e);
                            exception.printStackTrace();
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
