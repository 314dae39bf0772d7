/*
 * Serves the module's contract view for injection. get() throws NullPointerException when the
 * module returns null. The static proxy returns the value without that check.
 */
package com.jalvolix.ui.moduletec.classroom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomModule_ProvideContractViewFactory
        implements Factory<ClassRoomContract.View> {
    private final ClassRoomModule module;

    public ClassRoomModule_ProvideContractViewFactory(ClassRoomModule module) {
        this.module = module;
    }

    @Override
    public ClassRoomContract.View get() {
        // The module is called on every get(), so no view is cached in this factory.
        return Preconditions.checkNotNull(
                module.provideContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClassRoomContract.View> create(ClassRoomModule module) {
        return new ClassRoomModule_ProvideContractViewFactory(module);
    }

    public static ClassRoomContract.View proxyProvideContractView(ClassRoomModule instance) {
        return instance.provideContractView();
    }
}
