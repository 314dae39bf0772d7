/*
 * Dagger factory that obtains the contract view from an AtdActionModule. get forwards to the
 * module on each call and rejects a null result. create wraps a module, and the static proxy calls
 * the provider method directly without the null check.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AtdActionModule_ProvideContractViewFactory implements Factory<AtdActionContract.View> {
    private final AtdActionModule module;

    public AtdActionModule_ProvideContractViewFactory(AtdActionModule module) {
        assert module != null;
        this.module = module;
    }

    public AtdActionContract.View get() {
        // A null view from the module raises NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AtdActionContract.View> create(AtdActionModule module) {
        return new AtdActionModule_ProvideContractViewFactory(module);
    }

    public static AtdActionContract.View proxyProvideContractView(AtdActionModule instance) {
        return instance.provideContractView();
    }
}
