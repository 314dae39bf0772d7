/*
 * Holds the scan screen's view; after construction, injection runs setupListeners, which hands
 * this presenter to the view through setPresenter.
 */
package com.jalvolix.ui.module.scanqrcode;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ScanQRCodePresenter implements ScanQRCodeContract.Presenter {
    final ScanQRCodeContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    @Inject
    ScanQRCodePresenter(ScanQRCodeContract.View view) {
        this.mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

}
