/*
 * Runs the network requests behind the class create/edit screen and turns each response into a
 * call on the contract view. Each request method calls a service, subscribes on the io scheduler,
 * observes on the Android main thread and adds the subscription to one shared CompositeDisposable.
 * Every callback first checks mView.isActive(), so nothing is pushed to a view that reports itself
 * inactive. setupListeners has to run after construction: it registers this presenter with the
 * view and passes it the edit type and class id.
 */
package com.jalvolix.ui.moduletec.createclass;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.EditClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class CreateClassPresenter implements CreateClassContract.Presenter {
    private ClassesService mClassesService;

    /**
     * The screen that receives every result and error; it is read on the main thread through
     * observeOn.
     */
    final CreateClassContract.View mView;
    /**
     * Holds every subscription started by the request methods below.
     */
    private CompositeDisposable mCompositeDisposable;
    private String mEditType;
    private String mClassId;

    private UserSystemService mUserSystemService;
    /**
     * The two Named strings come from the module's EditType and ClassId bindings and are stored
     * unchanged; both services are supplied through the graph.
     */
    @Inject
    CreateClassPresenter(CreateClassContract.View view,@Named("EditType") String editType,@Named("ClassId")
            String classid,UserSystemService userSystemService,ClassesService classesService) {
        mView = view;
        mEditType = editType;
        mClassId = classid;
        mClassesService = classesService;
        mUserSystemService = userSystemService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection calls this right after the constructor. The view therefore holds its
     * presenter before setInitData runs, and can issue requests while it reacts to the edit type
     * and class id.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mEditType,mClassId);
    }

    @Override
    public void getClassEdit(String classID,String userId) {
       // Loads the class identified by classID for userId. A successful response passes only its
       // data to showClassData; an unsuccessful one passes the server's flag and message to
       // showError.
       Disposable subscription = mClassesService.getClassEdit(classID,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<EditClassEntity>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseEntity<EditClassEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showClassData(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                // A null response is turned into ApiCode.Request.UNKNOWN and run
                                // through ApiException, so the view gets the same code-and-message
                                // shape as it does for thrown errors.
                                ApiException e = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(e.getCode(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }
                });
            mCompositeDisposable.add(subscription);
    }

    @Override
    public void getSubjectList(String schoolID) {
        // Fetches the list through getSchoolList with schoolID and hands the whole response entity
        // to setSubjectList. An unsuccessful response calls setSubjectList(null) instead of
        // showError. A null entity leads to no view call at all.
        Disposable subscription = mUserSystemService.getSchoolList(schoolID).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<ChooseTecSchoolEntity>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseEntity<ChooseTecSchoolEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.setSubjectList(entity);
                                } else {
                                    mView.setSubjectList(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }
                });
            mCompositeDisposable.add(subscription);
    }

    @Override
    public void createClass(String schoolID, String classname, String subjectID, long lastSemesterBegin, long lastSemesterEnd, long nextSemesterBegin, long nextSemesterEnd) {
        // Create and change both go through saveClass. Here schoolID is the first argument and an
        // empty string the second; the four semester timestamps are passed through unchanged.
        Disposable subscription = mClassesService.saveClass(schoolID, "", classname,subjectID,lastSemesterBegin,lastSemesterEnd,nextSemesterBegin,nextSemesterEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<MyClassesListEntity>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseEntity<MyClassesListEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    // Receives the whole response entity, not just its data, so
                                    // the view can read both the status fields and the saved
                                    // class.
                                    mView.createSuccess(entity);
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                ApiException e = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(e.getCode(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }
                });
            mCompositeDisposable.add(subscription);
    }

    @Override
    public void changeClass(String classId, String schoolID, String classname, String subjectID, long lastSemesterBegin, long lastSemesterEnd, long nextSemesterBegin, long nextSemesterEnd) {
        // Same call as createClass, but with classId first and schoolID second; success is
        // reported through changeSuccess instead of createSuccess.
        Disposable subscription = mClassesService.saveClass(classId,schoolID, classname,subjectID,lastSemesterBegin,lastSemesterEnd,nextSemesterBegin,nextSemesterEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<MyClassesListEntity>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseEntity<MyClassesListEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.changeSuccess(entity);
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                ApiException e = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(e.getCode(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void turnOffClass(String classId, String userId) {
        // The response body carries no data, so on success only the server's message text reaches
        // classIsTurnOff.
        Disposable subscription = mClassesService.turnOffClass(classId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<Void>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseEntity<Void> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.classIsTurnOff(entity.getMsg());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                ApiException e = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(e.getCode(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            if (mView.isActive()) {
                                ApiException exception = ApiException.handleException(e);
                                mView.showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }
                });
        mCompositeDisposable.add(subscription);
    }

}
