/*
 * Dagger factory that produces PerSonContract.View by asking a PerSonModule for its stored view,
 * so each get returns the view that module was built with.
 */
package com.jalvolix.ui.module.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerSonModule_ProvideContractViewFactory implements Factory<PerSonContract.View> {
    private final PerSonModule module;

    public PerSonModule_ProvideContractViewFactory(PerSonModule module) {
        this.module = module;
    }

    @Override
    public PerSonContract.View get() {
        // A null from the module throws here instead of being injected, because the provides
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PerSonContract.View> create(PerSonModule module) {
        return new PerSonModule_ProvideContractViewFactory(module);
    }

    /**
     * Calls the module directly and skips the null check that get performs.
     */
    public static PerSonContract.View proxyProvideContractView(PerSonModule instance) {
        return instance.provideContractView();
    }
}
