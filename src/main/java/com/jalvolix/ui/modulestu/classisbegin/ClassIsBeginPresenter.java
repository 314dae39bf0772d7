/*
 * Loads the classroom resource for a class session and passes the result to a view. Dagger builds
 * the presenter with the view, the service and the session id, then calls setupListeners, which
 * hands the presenter and that id to the view. The view later calls getResourceData. The request
 * runs on an RxJava io thread and its callbacks run on the Android main thread. Every view call is
 * skipped once the view reports that it is no longer active.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.resource.ClassingResourceEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ClassIsBeginPresenter implements ClassIsBeginContract.Presenter {
    private String mOnClassingId;
    private OnClassingService mOnClassingService;
    final ClassIsBeginContract.View mView;

    /**
     * Holds the request subscriptions that getResourceData adds, so they can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;
    @Inject
    ClassIsBeginPresenter(ClassIsBeginContract.View view,OnClassingService onClassingService,String onClassingId){
        mView = view;
        mOnClassingId = onClassingId;
        mOnClassingService = onClassingService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * This runs as method injection right after construction, so the view receives this presenter
     * and the session id only once all fields are set.
     */
    @Inject
    void setupListeners(){
        mView.setPresenter(this);
        mView.setInitData(mOnClassingId);
    }

    @Override
    public void getResourceData(String resourceDownloadTime, String resourceId, String onClassingId ) {
        mCompositeDisposable.add(mOnClassingService.getClassingResource(resourceDownloadTime, resourceId, onClassingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<ClassingResourceEntity>>() {

                    @Override
                    public void onCatchNext(BaseEntity<ClassingResourceEntity> baseEntity) {
                        // A reply that arrives after the view has gone inactive is dropped instead
                        // of touching the view.
                        if(mView.isActive()){
                            if (baseEntity != null) {
                                if (baseEntity.isSuccess()) {
                                    mView.showClassingResource(baseEntity.getData());
                                } else {
                                    mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                                }
                            } else {
                                // A null body is reported to the view as an unknown request error
                                // instead of being passed on as data.
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(), apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(t);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
