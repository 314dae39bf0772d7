/*
 * Sends a publish request through HomeWorkService and relays the outcome to the view. The
 * constructor only stores its dependencies. The @Inject method setupListeners runs afterwards and
 * gives the view this presenter and the publish type, which the view later passes back into
 * publishMaterial. Each request runs on an IO thread, and its result is delivered on the main
 * thread. Subscriptions are kept in mCompositeDisposable.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PublishMaterialPresenter implements PublishMaterialContract.Presenter{

    final PublishMaterialContract.View mView;
    private String mPublishType;
    private HomeWorkService mHomeWorkService;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    PublishMaterialPresenter(PublishMaterialContract.View view, String publishType,
                             HomeWorkService homeWorkService) {
        mView = view;
        mPublishType = publishType;
        mHomeWorkService = homeWorkService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection runs after the constructor, so the view is registered only once this
     * presenter is fully built.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setPublishType(mPublishType);
    }

    @Override
    public void publishMaterial(String token, String type, long startTimeStamp, long endTimeStamp,
                                String classIds, String practiceIds) {

        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the view callbacks touch UI widgets safely.
        mCompositeDisposable.add(mHomeWorkService.publishMaterial(token, type, startTimeStamp,
                endTimeStamp, classIds, practiceIds, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<ReadingCentreEntity>>() {
                    @Override
                    public void onNext(BaseEntity<ReadingCentreEntity> baseEntity) {
                        // A null entity or a detached view drops the result. Otherwise the
                        // entity's success flag chooses between showPublishSuccess and showError
                        // with the server's flag and message.
                        if (mView.isActive() && baseEntity != null) {
                            if(baseEntity.isSuccess()){
                                mView.showPublishSuccess(baseEntity.getData());
                            }else{
                                mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                            // Network or parsing failures are converted into a code and message so
                            // showError has the same shape as a server-side failure.
                            ApiException apiException = ApiException.handleException(throwable);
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
