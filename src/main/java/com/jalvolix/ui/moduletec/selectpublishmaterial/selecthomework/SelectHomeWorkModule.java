/*
 * A Dagger module that exposes the contract view and the show-type string, both given to its
 * constructor, to the injection graph.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectHomeWorkModule {
    private final SelectHomeWorkContract.View mView;
    private String mShowType;
    public SelectHomeWorkModule(SelectHomeWorkContract.View view, String showType) {
        mView = view;
        mShowType = showType;
    }

    @Provides
    SelectHomeWorkContract.View provideContractView() {
        return mView;
    }

    /**
     * The binding is an unqualified String, so any String this component injects receives
     * mShowType.
     */
    @Provides
    String provideShowType() {return mShowType;}
}
