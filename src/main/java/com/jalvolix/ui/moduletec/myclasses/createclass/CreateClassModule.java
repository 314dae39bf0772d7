/*
 * Supplies the fragment given at construction as the contract view for the create-class injection
 * graph.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import dagger.Provides;

@dagger.Module
public class CreateClassModule {

    private final CreateClassContract.View mView;

    public CreateClassModule(CreateClassContract.View view) {
        mView = view;
    }

    @Provides
    CreateClassContract.View provideContractView() {
        return mView;
    }

}
