/*
 * Turns the module's provider method into a Factory, so the presenter's factory can ask it for the
 * contract view on each get.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfterClassModule_ProvideContractViewFactory implements Factory<AfterClassContract.View> {
    private final AfterClassModule module;

    public AfterClassModule_ProvideContractViewFactory(AfterClassModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AfterClassContract.View get() {
        // A null from provideContractView, such as from a module built with null, fails here with
        // this message and never reaches the presenter.
        return Preconditions.checkNotNull(this.module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AfterClassContract.View> create(AfterClassModule module) {
        return new AfterClassModule_ProvideContractViewFactory(module);
    }

    public static AfterClassContract.View proxyProvideContractView(AfterClassModule instance) {
        return instance.provideContractView();
    }
}
