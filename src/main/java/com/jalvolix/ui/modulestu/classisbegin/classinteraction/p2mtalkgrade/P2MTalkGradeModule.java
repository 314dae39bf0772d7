/*
 * Supplies the fragment as the contract view, and the active id string, to the component. The
 * activity fixes both values at construction.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import dagger.Module;
import dagger.Provides;

@Module
public class P2MTalkGradeModule {
    private final P2MTalkGradeContract.View mView;
    private String mOnClassingActiveId;

    public P2MTalkGradeModule(P2MTalkGradeContract.View view, String onClassingActiveId) {
        this.mView = view;
        this.mOnClassingActiveId = onClassingActiveId;
    }

    @Provides
    P2MTalkGradeContract.View provideContractView() {
        return mView;
    }

    @Provides
    String provideOnClassingActiveId() {
        return mOnClassingActiveId;
    }
}
