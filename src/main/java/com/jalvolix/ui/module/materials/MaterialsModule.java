/*
 * Dagger module that holds the view passed at construction, which is MaterialsFragment in
 * MaterialsActivity. It provides that view as MaterialsContract.View to the presenter factory.
 */
package com.jalvolix.ui.module.materials;

import dagger.Module;
import dagger.Provides;

@Module
public class MaterialsModule {
    private final MaterialsContract.View mView;

    public MaterialsModule(MaterialsContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MaterialsContract.View provideContractView() {
        return mView;
    }
}
