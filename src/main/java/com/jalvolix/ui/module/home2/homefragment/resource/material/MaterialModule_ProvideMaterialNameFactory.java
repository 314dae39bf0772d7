/*
 * Gives the graph the module's "MaterialName" string. get() calls provideMaterialName on each
 * request and throws a NullPointerException with a message when it is null. create wraps a module,
 * and the static proxy skips the check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialModule_ProvideMaterialNameFactory implements Factory<String> {
    private final MaterialModule module;

    public MaterialModule_ProvideMaterialNameFactory(MaterialModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(
                module.provideMaterialName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(MaterialModule module) {
        return new MaterialModule_ProvideMaterialNameFactory(module);
    }

    /** Proxies {@link MaterialModule#provideMaterialName()}. */
    public static String proxyProvideMaterialName(MaterialModule instance) {
        return instance.provideMaterialName();
    }
}
