package com.jalvolix.ui.modulestu.classisbegin;

import dagger.Provides;

/**
 * This is a Dagger module. It provides the View dependency and the class session id.
 */
@dagger.Module
public class ClassIsBeginModule {

    private final ClassIsBeginContract.View mView;
    private String mOnClassingId;

    /**
     * onClassingId must not be null, since the factory for the String binding throws on null.
     */
    public ClassIsBeginModule(ClassIsBeginContract.View view, String onClassingId) {
        mView = view;
        mOnClassingId = onClassingId;
    }

    @Provides
    ClassIsBeginContract.View provideContractView() {
        return mView;
    }

    @Provides
    String provideOnClassingId() {
        return mOnClassingId;
    }
}
