/*
 * Supplies the IsSelf flag, boxing the module's primitive boolean to Boolean on each get() call.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomActiveModule_ProvideIsSelfFactory implements Factory<Boolean> {
  private final ClassRoomActiveModule module;

  public ClassRoomActiveModule_ProvideIsSelfFactory(ClassRoomActiveModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boxed value comes from a primitive, so it is never null and this check never throws.
    return Preconditions.checkNotNull(
        module.provideIsSelf(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ClassRoomActiveModule module) {
    return new ClassRoomActiveModule_ProvideIsSelfFactory(module);
  }

  /** Proxies {@link ClassRoomActiveModule#provideIsSelf()}. */
  public static boolean proxyProvideIsSelf(ClassRoomActiveModule instance) {
    // Returns the primitive boolean directly, with no boxing and no null check.
    return instance.provideIsSelf();
  }
}
