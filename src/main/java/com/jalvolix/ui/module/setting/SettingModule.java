/*
 * Dagger module that hands the SettingContract.View given to its constructor to anything that
 * needs that view.
 */
package com.jalvolix.ui.module.setting;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    private final SettingContract.View mView;

    public SettingModule(SettingContract.View view) {
        mView = view;
    }

    @Provides
    SettingContract.View provideContractView() {
        return mView;
    }
}
