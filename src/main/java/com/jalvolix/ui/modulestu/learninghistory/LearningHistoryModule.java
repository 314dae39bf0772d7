/*
 * Supplies the fragment's contract view and a show-type string to the dependency graph. Both are
 * fixed when the module is constructed and are returned unchanged by its provider methods.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import dagger.Provides;

@dagger.Module
public class LearningHistoryModule {
    private final LearningHistoryContract.View mView;
    private final String                       mShowType;

    public LearningHistoryModule(LearningHistoryContract.View view, String showType) {
        mView = view;
        mShowType = showType;
    }

    @Provides
    LearningHistoryContract.View provideContractView() {
        return mView;
    }

    @Provides
    String provideShowType() {
        return mShowType;
    }
}
