/*
 * Supplies the screen's graph with the list view and the show type given at construction; both
 * stay fixed for the module instance.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import dagger.Module;
import dagger.Provides;

@Module
public class UnPublishListModule {

    /**
     * The view handed to the presenter.
     */
    private final UnPublishListContract.View mView;

    private String mShowType;

    public UnPublishListModule(UnPublishListContract.View view, String showType) {
        this.mView = view;
        this.mShowType = showType;
    }

    @Provides
    UnPublishListContract.View provideContractView() {
        return mView;
    }

    @Provides
    String provideShowType() {
        return mShowType;
    }
}
