package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import dagger.Module;
import dagger.Provides;

/**
 *
 * This is a Dagger module. We use this to pass in the View dependency to the presenter.
 *
 */
@Module
public class P2PTalkGradeModule {
    /**
     * Both values are returned as they are. The factories reject null, so the active id must not
     * be null.
     */
    private final P2PTalkGradeContract.View mView;
    private String mOnClassingActiveId;

    public P2PTalkGradeModule(P2PTalkGradeContract.View view, String onClassingActiveId) {
        mView = view;
        mOnClassingActiveId = onClassingActiveId;
    }

    @Provides
    P2PTalkGradeContract.View provideContractView() {
        return mView;
    }

    @Provides
    String provideOnClassingActiveId(){
        return mOnClassingActiveId;
    }

}
