/*
 * Supplies the show-type string from SelectHomeWorkModule to Dagger's graph: get() calls
 * provideShowType on the held module each time and rejects a null result, while the static proxy
 * calls the same method with no null check.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectHomeWorkModule_ProvideShowTypeFactory
        implements Factory<String> {
    private final SelectHomeWorkModule module;

    public SelectHomeWorkModule_ProvideShowTypeFactory(SelectHomeWorkModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(
                module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(SelectHomeWorkModule module) {
        return new SelectHomeWorkModule_ProvideShowTypeFactory(module);
    }

    public static String proxyProvideShowType(SelectHomeWorkModule instance) {
        return instance.provideShowType();
    }
}
