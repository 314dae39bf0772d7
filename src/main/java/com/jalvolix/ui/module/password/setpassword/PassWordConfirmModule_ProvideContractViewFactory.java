/*
 * Exposes the module's contract view as a Factory. get calls the module each time and throws a
 * NullPointerException if it returns null, as happens when the module was built with a null view.
 */
package com.jalvolix.ui.module.password.setpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassWordConfirmModule_ProvideContractViewFactory
        implements Factory<PassWordConfirmContract.View> {
    private final PassWordConfirmModule module;

    public PassWordConfirmModule_ProvideContractViewFactory(PassWordConfirmModule module) {
        this.module = module;
    }

    @Override
    public PassWordConfirmContract.View get() {
        return Preconditions.checkNotNull(module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PassWordConfirmContract.View> create(PassWordConfirmModule module) {
        return new PassWordConfirmModule_ProvideContractViewFactory(module);
    }

    /**
     * Proxies {@link PassWordConfirmModule#provideContractView()}.
     */
    public static PassWordConfirmContract.View proxyProvideContractView(PassWordConfirmModule instance) {
        // Calls the module directly, without the null check that get performs.
        return instance.provideContractView();
    }
}
