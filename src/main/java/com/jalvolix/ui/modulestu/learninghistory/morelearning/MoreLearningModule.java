/*
 * Holds the fragment as the contract view and the show type chosen by the activity. It provides
 * both to the component, which passes them to the presenter's constructor.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import dagger.Module;
import dagger.Provides;

@Module
public class MoreLearningModule {

    private final MoreLearningContract.View mView;

    /**
     * The show type may be null here; the show-type provider, not this module, rejects null.
     */
    private String mShowType;

    public MoreLearningModule(MoreLearningContract.View view, String showType) {
        this.mView = view;
        this.mShowType = showType;
    }

    @Provides
    MoreLearningContract.View provideContractView() {
        return mView;
    }

    @Provides
    String provideShowType() {
        return mShowType;
    }

}
