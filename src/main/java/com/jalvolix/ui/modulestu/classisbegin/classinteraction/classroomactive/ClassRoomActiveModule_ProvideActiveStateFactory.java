/*
 * Supplies the string qualified as ActiveState by calling the module's provider each time get()
 * runs, without caching the value.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomActiveModule_ProvideActiveStateFactory implements Factory<String> {
  private final ClassRoomActiveModule module;

  public ClassRoomActiveModule_ProvideActiveStateFactory(ClassRoomActiveModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module throws NullPointerException with this message, so a null passed to
    // the module's constructor surfaces at injection.
    return Preconditions.checkNotNull(
        module.provideActiveState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ClassRoomActiveModule module) {
    return new ClassRoomActiveModule_ProvideActiveStateFactory(module);
  }

  /** Proxies {@link ClassRoomActiveModule#provideActiveState()}. */
  public static String proxyProvideActiveState(ClassRoomActiveModule instance) {
    // Calls the provider directly and skips the null check that get() applies.
    return instance.provideActiveState();
  }
}
