/*
 * Gives the graph the module's MaterialContract.View. get() calls provideContractView on every
 * request and throws a NullPointerException with a message if it returns null. create wraps a
 * module, and the static proxy calls the method without that check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialModule_ProvideContractViewFactory implements Factory<MaterialContract.View> {
    private final MaterialModule module;

    public MaterialModule_ProvideContractViewFactory(MaterialModule module) {
        this.module = module;
    }

    @Override
    public MaterialContract.View get() {
        return Preconditions.checkNotNull(
                module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MaterialContract.View> create(MaterialModule module) {
        return new MaterialModule_ProvideContractViewFactory(module);
    }

    /** Proxies {@link MaterialModule#provideContractView()}. */
    public static MaterialContract.View proxyProvideContractView(MaterialModule instance) {
        return instance.provideContractView();
    }
}
