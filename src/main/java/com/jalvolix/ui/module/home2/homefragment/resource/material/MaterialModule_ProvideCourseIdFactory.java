/*
 * Gives the graph the module's "CourseId" string. get() calls provideCourseId each time and throws
 * a NullPointerException with a message on null. The static proxy returns the same value without
 * that null check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialModule_ProvideCourseIdFactory implements Factory<String> {

    private final MaterialModule module;

    public MaterialModule_ProvideCourseIdFactory(MaterialModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(
                module.provideCourseId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(MaterialModule module) {
        return new MaterialModule_ProvideCourseIdFactory(module);
    }

    /** Proxies {@link MaterialModule#provideCourseId()}. */
    public static String proxyProvideCourseId(MaterialModule instance) {
        return instance.provideCourseId();
    }
}
