/*
 * Supplies the view given to its constructor as the AddVoteContract.View that the presenter is
 * built with.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import dagger.Provides;

@dagger.Module
public class AddVoteModule {
    private final AddVoteContract.View mView;

    public AddVoteModule(AddVoteContract.View view) {
        mView = view;
    }

    @Provides
    AddVoteContract.View provideContractView(){
        return mView;
    }
}
