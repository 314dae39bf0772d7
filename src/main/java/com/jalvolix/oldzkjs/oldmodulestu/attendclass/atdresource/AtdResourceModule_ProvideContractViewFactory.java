/*
 * Dagger factory that returns the module's view each time get is called and fails if the module
 * returns null.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AtdResourceModule_ProvideContractViewFactory implements Factory<AtdResourceContract.View> {
    private final AtdResourceModule module;

    public AtdResourceModule_ProvideContractViewFactory(AtdResourceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AtdResourceContract.View get() {
        // The null check holds because provideContractView is not marked @Nullable.
        return Preconditions.checkNotNull(module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AtdResourceContract.View> create(AtdResourceModule module) {
        return new AtdResourceModule_ProvideContractViewFactory(module);
    }

    /**
     * Calls the module directly, without the null check that get applies.
     */
    public static AtdResourceContract.View proxyProvideContractView(AtdResourceModule instance) {
        return instance.provideContractView();
    }
}
