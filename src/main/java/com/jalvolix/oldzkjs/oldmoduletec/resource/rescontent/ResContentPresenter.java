/*
 * Presenter for the resource-content screen; it keeps the view it is constructed with in mView.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import javax.inject.Inject;

public class ResContentPresenter implements ResContentContract.Presenter {

    final ResContentContract.View mView;

    @Inject
    ResContentPresenter(ResContentContract.View view) {
        mView = view;
    }

    @Override
    public void requestData(String token,String resourceId) {

    }
}
