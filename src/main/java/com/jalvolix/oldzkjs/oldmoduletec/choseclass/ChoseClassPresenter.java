/*
 * Fetches the selectable classes for the fragment and routes the result back to it. requestData
 * calls getSelectClass off the main thread and delivers the result on the main thread; a
 * successful response goes to showData, while a failed response or a thrown error goes to
 * showError. The constructor stores the view and the service, and the injected setupListeners then
 * hands this presenter to the view.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.ClassEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 描述：课堂班级选择页面的逻辑操作
 */

public class ChoseClassPresenter implements ChoseClassContract.Presenter {

    private AttendService mAttendService;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void requestData(String token) {
        Disposable bannerDisposable = mAttendService.getSelectClass(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ClassEntity>() {
                    @Override
                    public void onNext(ClassEntity o) {
                        // Responses for a detached fragment, or a null body, are ignored;
                        // isSuccess chooses between showData and showError, which receives the
                        // response's own flag and message.
                        if (mView.isActive() && o!=null) {
                            if(o.isSuccess()){
                                mView.showData(o);
                            }else{
                                mView.showError(o.getFlag(),o.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // The throwable is mapped to an ApiException, so the view gets a code
                            // and a message just as it does for a failed response.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(),exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
        mCompositeDisposable.add(bannerDisposable);
    }

    final ChoseClassContract.View mView;

    @Inject
    ChoseClassPresenter(ChoseClassContract.View view, AttendService attendService) {
        mView = view;
        mAttendService = attendService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Dagger calls this after the constructor, once mView is set.
     */
    @Inject
    void setupListeners(){
        mView.setPresenter(this);
    }
}
