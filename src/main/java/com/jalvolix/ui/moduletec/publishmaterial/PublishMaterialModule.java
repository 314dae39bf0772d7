/*
 * Dagger module that supplies the fragment as the contract view and the publish type string; both
 * are needed by the presenter constructor.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishMaterialModule {
    private final PublishMaterialContract.View mView;
    private final String mPublishType;

    public PublishMaterialModule(PublishMaterialContract.View view, String publishType) {
        mView = view;
        mPublishType = publishType;
    }

    @Provides
    PublishMaterialContract.View provideContractView() {
        return mView;
    }

    @Provides
    String provideShowType() {
        return mPublishType;
    }
}
