/*
 * Carries the view and show type chosen by the activity and exposes them to the component as the
 * contract view and the String binding.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import dagger.Provides;

@dagger.Module
public class UnFinishListModule {
    private final UnFinishListContract.View mView;
    private String mShowType;

    public UnFinishListModule(UnFinishListContract.View mView, String mShowType) {
        this.mView = mView;
        this.mShowType = mShowType;
    }
    @Provides
    UnFinishListContract.View provideContractView(){
        return mView;
    }

    @Provides
    String provideShowType(){
        return mShowType;
    }
}
