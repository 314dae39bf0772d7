/*
 * Supplies the view and the two ids that the presenter needs. The ids are supplied under the names
 * "OnClassingActiveId" and "MemberId", which match the qualifiers on the presenter's constructor.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class P2PTalkGradeDetailModule {
    private final P2PTalkGradeDetailContract.View mView;
    private String mOnClassingActiveId;
    private String mMemberId;

    public P2PTalkGradeDetailModule(P2PTalkGradeDetailContract.View view, String onClassingActiveId, String memberId) {
        mView = view;
        mOnClassingActiveId = onClassingActiveId;
        mMemberId = memberId;
    }


    /**
     * The fragment passed into the constructor, returned as is.
     */
    @Provides
    P2PTalkGradeDetailContract.View provideContractView() {
        return mView;
    }

    @Provides
    @Named("OnClassingActiveId")
    String provideOnClassingActiveId() {
        return mOnClassingActiveId;
    }

    @Provides
    @Named("MemberId")
    String provideMemberId() {
        return mMemberId;
    }
}
