/*
 * Offline presenter holding the view, a MaterialService and a disposable container; after
 * construction, member injection calls setupListeners to register it with its view.
 */
package com.jalvolix.ui.module.offline;

import com.jalvolix.http.services.MaterialService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class OffLinePresenter implements OffLineContract.Presenter {

    final OffLineContract.View mView;
    private MaterialService mMaterialService;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    OffLinePresenter(OffLineContract.View view,MaterialService materialService){
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mMaterialService = materialService;
    }

    @Inject
    void setupListeners(){
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String courseId,int type,int page) {
    }
}
