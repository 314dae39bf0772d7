/*
 * Supplies the string qualified as ActiveType by calling the module's provider on every get(),
 * with no caching.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomActiveModule_ProvideActiveTypeFactory implements Factory<String> {
  private final ClassRoomActiveModule module;

  public ClassRoomActiveModule_ProvideActiveTypeFactory(ClassRoomActiveModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module throws NullPointerException with this message, at injection time
    // rather than when the module is built.
    return Preconditions.checkNotNull(
        module.provideActiveType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ClassRoomActiveModule module) {
    return new ClassRoomActiveModule_ProvideActiveTypeFactory(module);
  }

  /** Proxies {@link ClassRoomActiveModule#provideActiveType()}. */
  public static String proxyProvideActiveType(ClassRoomActiveModule instance) {
    // Calls the provider directly and bypasses the null check in get().
    return instance.provideActiveType();
  }
}
