/*
 * Supplies the view passed to its constructor as the ResourcesContract.View binding; the activity
 * passes its fragment.
 */
package com.jalvolix.ui.moduletec.resources;

import dagger.Provides;

@dagger.Module
public class ResourcesModule {

    private final ResourcesContract.View mView;

    public ResourcesModule(ResourcesContract.View view) {
        mView = view;
    }

    @Provides
    ResourcesContract.View provideContractView(){
        return mView;
    }

}
