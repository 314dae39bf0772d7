/*
 * Wraps AddVoteModule as a provider of the contract view. get calls the module each time and
 * rejects a null result with a NullPointerException carrying the message below.
 * proxyProvideContractView calls the module with no null check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class AddVoteModule_ProvideContractViewFactory implements Factory<AddVoteContract.View> {
    private final AddVoteModule module;

    public AddVoteModule_ProvideContractViewFactory(AddVoteModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AddVoteContract.View get(){
        return Preconditions.checkNotNull(module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddVoteContract.View> create(AddVoteModule module){
        return new AddVoteModule_ProvideContractViewFactory(module);
    }

    public static AddVoteContract.View proxyProvideContractView(AddVoteModule instance){
        return instance.provideContractView();
    }
}
