/*
 * Serves the module's session id and throws NullPointerException on null. That is why
 * ClassRoomActivity turns a missing extra into an empty string. The proxy method returns the id
 * unchecked.
 */
package com.jalvolix.ui.moduletec.classroom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomModule_ProvideOnClassingIdFactory implements Factory<String> {
    private final ClassRoomModule module;

    public ClassRoomModule_ProvideOnClassingIdFactory(ClassRoomModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(
                module.provideOnClassingId(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(ClassRoomModule module) {
        return new ClassRoomModule_ProvideOnClassingIdFactory(module);
    }

    public static String proxyProvideOnClassingId(ClassRoomModule instance) {
        return instance.provideOnClassingId();
    }
}
