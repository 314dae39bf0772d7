/*
 * A factory that supplies the contract view from a SelectHomeWorkModule. get() throws if the
 * provider returns null, because provideContractView is not marked @Nullable.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectHomeWorkModule_ProvideContractViewFactory implements Factory<SelectHomeWorkContract.View> {
    private final SelectHomeWorkModule module;

    public SelectHomeWorkModule_ProvideContractViewFactory(SelectHomeWorkModule module) {
        this.module = module;
    }

    @Override
    public SelectHomeWorkContract.View get() {
        return Preconditions.checkNotNull(this.module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the module so that the view is obtained on each get() call.
     */
    public static Factory<SelectHomeWorkContract.View> create(SelectHomeWorkModule module) {
        return new SelectHomeWorkModule_ProvideContractViewFactory(module);
    }

    /**
     * Calls the provider directly, without the null check that get() applies.
     */
    public static SelectHomeWorkContract.View proxyProvideContractView(SelectHomeWorkModule instance) {
        return instance.provideContractView();
    }
}
