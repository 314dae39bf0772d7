/*
 * Holds the view passed to its constructor and supplies it to Dagger wherever a
 * ResourcesContract.View is injected, such as ResourcesPresenter's constructor.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource.resources;

import dagger.Provides;

@dagger.Module
public class ResourcesModule {
    private final ResourcesContract.View mView;

    public ResourcesModule(ResourcesContract.View view) {
        mView = view;
    }

    @Provides
    ResourcesContract.View provideContractView() {
        return mView;
    }
}
