/*
 * Presenter that keeps the view Dagger injects through its constructor; requestData has an empty
 * body.
 */
package com.jalvolix.wxapi;

import javax.inject.Inject;

public class WXEntryPresenter implements WXentryContract.Presenter {
    final WXentryContract.View mView;

    @Inject
    WXEntryPresenter(WXentryContract.View view) {
        mView = view;
    }

    @Override
    public void requestData() {

    }
}
