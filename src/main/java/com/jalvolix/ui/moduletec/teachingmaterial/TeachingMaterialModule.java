/*
 * Supplies the view binding for the component: the view given to the constructor is returned
 * unchanged on every call, so every consumer shares that one object.
 */
package com.jalvolix.ui.moduletec.teachingmaterial;

import dagger.Module;
import dagger.Provides;

@Module
public class TeachingMaterialModule {
    private final TeachingMaterialContract.View mView;

    public TeachingMaterialModule(TeachingMaterialContract.View view) {
        mView = view;
    }

    @Provides
    TeachingMaterialContract.View provideContractView() {
        return mView;
    }
}
