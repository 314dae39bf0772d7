/*
 * Fetches a resource entity for the view through the application's AttendService. The request runs
 * on an IO thread, results come back on the main thread, and each outcome reaches the view only
 * while the view reports itself active. A successful response goes to showData. A failure flag in
 * the response, or a thrown error, becomes showError with a code and a message.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ShowResourcesPresenter implements ShowResourcesContract.Presenter {

    ShowResourcesContract.View mView;

    private AttendService mAttendService;

    @Inject
    ShowResourcesPresenter(ShowResourcesContract.View view) {
        mView = view;
        // The service is taken from the application component at construction, so the application
        // component must exist before any presenter is made.
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    /*
    *
    * 获取资源数据
    *
    * @param token
    *        id
    * */
    @Override
    public void showResourceData(String token, String resourseid) {

        mAttendService.getSelectResourse(token, resourseid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TeaResourseEntity>() {
                    @Override
                    public void onNext(TeaResourseEntity teaResourseEntity) {
                        // A null entity is dropped silently, and a non-null one is split on
                        // isSuccess into data or an error.
                        if (mView.isActive()&&teaResourseEntity!=null){
                            if (teaResourseEntity.isSuccess()){
                                mView.showData(teaResourseEntity);

                            }else {
                                mView.showError(teaResourseEntity.getFlag(),
                                        teaResourseEntity.getMsg());

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()){
                            // handleException turns the throwable into an ApiException, whose code
                            // and message are passed on to the view.
                            ApiException exe = ApiException.handleException(e);
                            mView.showError(exe.getCode(), exe.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
