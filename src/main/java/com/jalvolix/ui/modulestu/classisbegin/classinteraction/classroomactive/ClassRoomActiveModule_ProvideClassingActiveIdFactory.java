/*
 * Supplies the string qualified as ClassingActiveId by calling the module's provider on every
 * get(), returning whatever the module's constructor received.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomActiveModule_ProvideClassingActiveIdFactory
    implements Factory<String> {
  private final ClassRoomActiveModule module;

  public ClassRoomActiveModule_ProvideClassingActiveIdFactory(ClassRoomActiveModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module throws NullPointerException carrying this message, so a missing id
    // fails where it is injected.
    return Preconditions.checkNotNull(
        module.provideClassingActiveId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ClassRoomActiveModule module) {
    return new ClassRoomActiveModule_ProvideClassingActiveIdFactory(module);
  }

  /** Proxies {@link ClassRoomActiveModule#provideClassingActiveId()}. */
  public static String proxyProvideClassingActiveId(ClassRoomActiveModule instance) {
    // Calls the provider directly, without the null check that get() adds.
    return instance.provideClassingActiveId();
  }
}
