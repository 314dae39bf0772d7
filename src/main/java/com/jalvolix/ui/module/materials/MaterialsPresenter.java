/*
 * Loads one page of parent courses for the materials screen and routes the result to its view.
 * Dagger constructs it with the view and MaterialService, then calls setupListeners so the view
 * holds a reference back to this presenter. requestData runs the service call on the IO scheduler
 * and delivers callbacks on the Android main thread. Each callback checks that the view is still
 * active before it touches the view.
 */
package com.jalvolix.ui.module.materials;

import com.jalvolix.entity.oldstyle.OldCourseEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.MaterialService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MaterialsPresenter implements MaterialsContract.Presenter {

    final MaterialsContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private MaterialService mMaterialService;

    @Inject
    MaterialsPresenter(MaterialsContract.View view,MaterialService materialService) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mMaterialService = materialService;
    }

    /**
     * 初始化presenter
     */
    @Inject
    void setupListeners() {
        // Runs after construction as a Dagger @Inject method; until it runs, the view has no
        // presenter to call requestData on.
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token, int currentPage, int pageSize) {
        mMaterialService.getFatherCourse(token,currentPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<OldCourseEntity>() {
                    @Override
                    protected void onStart() {
                        // Shows the loading state as the subscription starts, before any network
                        // result arrives.
                        if(mView.isActive()){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onNext(OldCourseEntity baseEntity) {
                        // Results that arrive after the view stops being active are dropped
                        // without touching it.
                        if(!mView.isActive()){
                            return;
                        }
                        mView.hideLoading();
                        // A null entity only hides loading. A successful entity shows the page;
                        // otherwise the entity's flag and message are passed on as the error code
                        // and text.
                        if(baseEntity!=null){
                            if(baseEntity.isSuccess()){
                                mView.showData(baseEntity);
                            }else{
                                mView.showError(baseEntity.getFlag(),baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(!mView.isActive()){
                            return;
                        }
                        mView.hideLoading();
                        // Turns any stream failure into a code and message pair, the same form
                        // that showError receives for a server-side failure.
                        ApiException mApiException = ApiException.handleException(throwable);
                        mView.showError(mApiException.getCode(),mApiException.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
