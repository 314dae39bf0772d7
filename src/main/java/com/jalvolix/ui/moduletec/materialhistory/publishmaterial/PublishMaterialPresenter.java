/*
 * Sends a publish request through HomeWorkService and reports the outcome to the view. The
 * constructor stores the view, the type and the service. The injected setupListeners method then
 * gives the view this presenter and the type. publishMaterial runs the request on an IO thread and
 * delivers the reply on the main thread as either showPublishSuccess or showError.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PublishMaterialPresenter implements PublishMaterialContract.Presenter {

    final PublishMaterialContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private String mPublishType;
    private HomeWorkService mHomeWorkService;

    @Inject
    PublishMaterialPresenter(PublishMaterialContract.View view, String showType,
                             HomeWorkService service){
        this.mView = view;
        this.mPublishType = showType;
        this.mHomeWorkService = service;
        // Collects the request subscriptions that publishMaterial adds.
        mCompositeDisposable = new CompositeDisposable();

    }

    @Inject
    void setupListeners(){
        this.mView.setPresenter(this);
        this.mView.setPublishType(mPublishType);
    }

    @Override
    public void publishMaterial(String token, String type, long startTime, long endTime, String classes, String homeWordId) {
        // The service takes one more argument than the contract method, and it is always passed as
        // an empty string.
        mCompositeDisposable.add(mHomeWorkService.publishMaterial(token,type,startTime,endTime,
                classes,homeWordId,"") // 最后一个参数传空
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<ReadingCentreEntity>>() {
                    @Override
                    public void onNext(BaseEntity<ReadingCentreEntity> value) {
                        // A reply that arrives after the fragment is detached, or a null reply, is
                        // dropped. A non-success reply passes its flag and message to showError.
                        if(!mView.isActive() || value == null){
                            return;
                        }
                        if(value.isSuccess()){
                            mView.showPublishSuccess(value.getData());
                        }else{
                            mView.showError(value.getFlag(),value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(!mView.isActive()){
                            return;
                        }
                        // Any throwable is turned into an ApiException, and its code and message
                        // go to showError.
                        ApiException exception = ApiException.handleException(e);
                        exception.printStackTrace();
                        mView.showError(exception.getCode(),exception.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
