/*
 * Supplies the component with the view and show type it was built with; both stay fixed for the
 * module's lifetime and reach the presenter through its factory.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import dagger.Module;
import dagger.Provides;

@Module
public class MaterialHistoryModule {
    private final MaterialHistoryContract.View mView;
    private final String mShowType;

    public MaterialHistoryModule(MaterialHistoryContract.View view, String showType) {
        mView = view;
        mShowType = showType;
    }

    @Provides
    MaterialHistoryContract.View provideContractView() {
        return mView;
    }

    @Provides
    String provideShowType() {
        return mShowType;
    }
}
