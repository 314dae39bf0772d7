/*
 * Presenter for the class screens. Each of its four methods sends one ClassesService request with
 * the caller's token, runs it on the io scheduler and delivers the result to the contract view on
 * the Android main thread. Every callback first checks mView.isActive, so nothing reaches a view
 * that is no longer attached. A successful response passes its data to the matching show method,
 * and a response marked unsuccessful goes to showError with its flag and message. A null response
 * calls the show method with null. Each subscription is added to mCompositeDisposable.
 */
package com.jalvolix.ui.moduletec.myclasses;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.ClassesService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MyClassOfTecPresenter implements MyClassOfTecContract.Presenter {

    /**
     * Collects the subscription of every request made through this presenter.
     */
    private CompositeDisposable mCompositeDisposable;
    private ClassesService mClassesService;
    final MyClassOfTecContract.View mView;

    /**
     * Called by the injector with the view supplied by MyClassOfTecModule and the service;
     * setupListeners runs right after it.
     */
    @Inject
    MyClassOfTecPresenter(MyClassOfTecContract.View view,ClassesService classesService){
        mView = view;
        mClassesService = classesService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners(){
        mView.setPresenter(this);
    }

    /**
     * Fetches one page of the teacher's classes. page and pageSize go to the service unchanged;
     * the fragment sends page 1 for a refresh and higher numbers for load-more.
     */
    @Override
    public void getTecClassesList(String token, int page, int pageSize) {
        mCompositeDisposable.add(mClassesService.getTecClassesList(token,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<MyClassesListEntity>>() {
                    @Override
                    public void onNext(BaseEntity<MyClassesListEntity> listBaseEntity) {
                        // If the view is no longer active, the result is dropped and no view
                        // method is called.
                        if(mView.isActive()){
                            if (listBaseEntity != null) {
                                // isSuccess decides between handing over the data and reporting
                                // the server's flag and message.
                                if (listBaseEntity.isSuccess()) {
                                    mView.showTecClassesList(listBaseEntity.getData());
                                } else {
                                    mView.showError(listBaseEntity.getFlag(), listBaseEntity.getMsg());
                                }
                            } else {
                                // A null response is passed on as null data; the fragment's
                                // showTecClassesList then only stops its spinner.
                                mView.showTecClassesList(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            // The Throwable is turned into an ApiException, whose code and message
                            // reach showError by the same path as a server-side failure.
                            ApiException apiException = ApiException.handleException(e);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    // Completion needs no handling; all view updates come from onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Same flow as getTecClassesList, but the result goes to showStuClassesList, which the teacher
     * fragment leaves empty.
     */
    @Override
    public void getStuClassesList(String token, int page, int pageSize) {
        mCompositeDisposable.add(mClassesService.getStuClassesList(token,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<MyClassesListEntity>>() {
                    @Override
                    public void onNext(BaseEntity<MyClassesListEntity> listBaseEntity) {
                        if(mView.isActive()){
                            if (listBaseEntity != null) {
                                if (listBaseEntity.isSuccess()) {
                                    mView.showStuClassesList(listBaseEntity.getData());
                                } else {
                                    mView.showError(listBaseEntity.getFlag(), listBaseEntity.getMsg());
                                }
                            } else {
                                mView.showStuClassesList(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Joins a class, passing the four strings to joinClass in the same order. The whole response
     * entity, not its data, goes to showJoinClass.
     */
    @Override
    public void getJoinClass(String token, String classCode, String name, String code) {
        mCompositeDisposable.add(mClassesService.joinClass(token,classCode,name,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity>() {
                    @Override
                    public void onNext(BaseEntity listBaseEntity) {
                        if(mView.isActive()){
                            if (listBaseEntity != null) {
                                if (listBaseEntity.isSuccess()) {
                                    mView.showJoinClass(listBaseEntity);
                                } else {
                                    mView.showError(listBaseEntity.getFlag(), listBaseEntity.getMsg());
                                }
                            } else {
                                mView.showJoinClass(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Leaves the class with the given id. The response entity goes to showExitClass, or to
     * showError when it is marked unsuccessful.
     */
    @Override
    public void getExitClass(String token, String classId) {
        mCompositeDisposable.add(mClassesService.exitClass(token,classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity>() {
                    @Override
                    public void onNext(BaseEntity listBaseEntity) {
                        if(mView.isActive()){
                            if (listBaseEntity != null) {
                                if (listBaseEntity.isSuccess()) {
                                    mView.showExitClass(listBaseEntity);
                                } else {
                                    mView.showError(listBaseEntity.getFlag(), listBaseEntity.getMsg());
                                }
                            } else {
                                mView.showExitClass(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
