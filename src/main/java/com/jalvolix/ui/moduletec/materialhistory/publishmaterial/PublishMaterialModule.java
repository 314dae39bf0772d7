/*
 * Supplies the publish screen's view, which is the fragment, and its publish type string to the
 * component. The activity constructs it with both values, and each provider returns the stored
 * value unchanged.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import dagger.Provides;

@dagger.Module
public class PublishMaterialModule {

    private final PublishMaterialContract.View mView;
    private final String mPublishType;

    public PublishMaterialModule(PublishMaterialContract.View mView, String showType) {
        this.mView = mView;
        this.mPublishType = showType;
    }

    @Provides
    PublishMaterialContract.View provideContractView(){
        return mView;
    }

    @Provides
    String provideShowType(){
        return mPublishType;
    }
}
