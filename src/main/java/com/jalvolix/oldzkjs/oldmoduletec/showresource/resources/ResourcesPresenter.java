/*
 * Presenter for the resource screen. Dagger builds it with the ResourcesContract.View supplied by
 * ResourcesModule, and it keeps that view in mView.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource.resources;

import javax.inject.Inject;

public class ResourcesPresenter implements ResourcesContract.Presenter{

    ResourcesContract.View mView;

    @Inject
    ResourcesPresenter(ResourcesContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void showResourceData(String token, String resourceIds) {

    }
}
