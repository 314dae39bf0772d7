/*
 * Fetches one page of class members and sends the outcome back to the view. After construction,
 * the injected setupListeners registers this presenter with the view, which is how the fragment
 * gets its presenter. Each getStudentClass call runs the request on the IO scheduler and delivers
 * results on the Android main thread, so the view is only touched on the UI thread. Each
 * subscription is added to mCompositeDisposable.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.StudentOfClassListEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.ClassesService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class StudentOfClassPresenter implements StudentOfClassContract.Presenter {

    private ClassesService mClassesService;

    final StudentOfClassContract.View mView;

    private CompositeDisposable mCompositeDisposable;

    @Inject
    StudentOfClassPresenter(StudentOfClassContract.View view, ClassesService classesService) {
        this.mView = view;
        this.mClassesService = classesService;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection runs after the constructor, so the view receives a fully built presenter.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    //获取班级成员
    @Override
    public void getStudentClass(String token, String classid, String termid, int page, int pagesize) {

        mCompositeDisposable.add(mClassesService.getStudentList(token, classid, termid, page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity< StudentOfClassListEntity>>() {
                    @Override
                    public void onNext(BaseEntity< StudentOfClassListEntity> listBaseEntity) {
                        // Results arriving after the view stops being active are dropped.
                        if (mView.isActive()) {
                            if (listBaseEntity != null) {
                                // A failed response goes to showError with its flag and message. A
                                // null response goes on as null, which showStudentClass treats
                                // like an empty page.
                                if (listBaseEntity.isSuccess())
                                    mView.showStudentClass(listBaseEntity);
                                else {
                                    mView.showError(listBaseEntity.getFlag(), listBaseEntity.getMsg());
                                }
                            } else {
                                mView.showStudentClass(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                            // Any error, network or otherwise, is turned by
                            // ApiException.handleException into a code and message for showError.
                            ApiException apiException = ApiException.handleException(throwable);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(), apiException.getMessage());

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
