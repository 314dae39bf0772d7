/*
 * Loads after-class results for the view: the constructor takes the AttendService from the
 * application-wide component, and setupListeners hands this presenter to the view during member
 * injection. requestData fetches the result and routes it back. Results reach the view only while
 * isActive is true, so a fragment that is no longer added is not touched.
 */
package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.AfterCourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class StuAfterClassPresenter implements StuAfterClassContract.Presenter{

    final StuAfterClassContract.View mView;

    private AttendService mAttendService;

    @Inject
    StuAfterClassPresenter(StuAfterClassContract.View mView) {
        this.mView = mView;
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    @Inject
    void setupListeners(){
        this.mView.setPresenter(this);
    }

    @Override
    public void requestData(String token,String classingcode){
        // The request runs on the io scheduler and its callbacks on the Android main thread, so
        // the view methods below are called on the UI thread.
        mAttendService.getActiveResult(token,classingcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AfterCourseEntity>() {
                    @Override
                    public void onNext(AfterCourseEntity baseEntity) {
                        if(mView.isActive()){
                            // A null entity is ignored; otherwise isSuccess picks between showData
                            // and showError with the entity's flag and message.
                            if(baseEntity != null){
                                if(baseEntity.isSuccess()){
                                    mView.showData(baseEntity);
                                }else{
                                    mView.showError(baseEntity.getFlag(),baseEntity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException ex = ApiException.handleException(e);
                            mView.showError(ex.getCode(),ex.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
