/*
 * Loads teaching resources for the file-selection screen and passes the results to the contract
 * View. Each request method subscribes to an AttendService call on the io scheduler and handles
 * the result on the Android main thread. Successful entities go to a View display method, while
 * server failures and thrown errors both go to showError. Every subscription is added to one
 * CompositeDisposable that the presenter owns.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TeaSelectFilePresenter implements TeaSelectFileContract.Presenter {

    TeaSelectFileContract.View mView;

    AttendService mAttendService;

    /**
     * Holds the observers of all requests so they can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * The service field is filled from the application-wide component reached through
     * ZKYJApplication.mApp.
     */
    @Inject
    TeaSelectFilePresenter(TeaSelectFileContract.View mView, AttendService mAttendService){
        this.mView = mView;
        this.mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestFileList(String token, int currentPage, int pageNum) {
        mCompositeDisposable.add(mAttendService.getResourseFloderlist(token, currentPage, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TeaResourseEntity>() {
                    @Override
                    public void onNext(TeaResourseEntity value) {
                        // Results that arrive after the View is no longer active, and null
                        // results, are dropped without any call to the View.
                        if (mView.isActive() && value != null) {
                            if (value.isSuccess()) {
                                mView.showData(value);
                            } else {
                                // A reply that arrived but reports failure passes its own flag and
                                // message to the View.
                                mView.showError(value.getFlag(), value.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // handleException turns a network or parsing Throwable into a code and
                            // message pair for the same showError path.
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @Override
    public void requestFileData(String token, String ecId, int currentPage, int pageNum) {
        mCompositeDisposable.add(mAttendService.getResourseQuery(token, ecId, currentPage, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TeaResourseEntity>() {
                    @Override
                    public void onNext(TeaResourseEntity value) {
                        if (mView.isActive() && value != null) {
                            if (value.isSuccess()) {
                                // The second argument is true for any page after the first. For
                                // example, page 1 passes false and page 3 passes true.
                                mView.showFileData(value,  currentPage > 1);
                            } else {
                                mView.showError(value.getFlag(), value.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException apiException = ApiException.handleException(e);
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
