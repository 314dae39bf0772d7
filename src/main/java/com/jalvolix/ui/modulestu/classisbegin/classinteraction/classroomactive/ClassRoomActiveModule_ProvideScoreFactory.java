/*
 * Supplies the Score value, boxing the module's primitive int to Integer on each get() call.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomActiveModule_ProvideScoreFactory implements Factory<Integer> {
  private final ClassRoomActiveModule module;

  public ClassRoomActiveModule_ProvideScoreFactory(ClassRoomActiveModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The value is boxed from a primitive int, so it is never null and this check never throws.
    return Preconditions.checkNotNull(
        module.provideScore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ClassRoomActiveModule module) {
    return new ClassRoomActiveModule_ProvideScoreFactory(module);
  }

  /** Proxies {@link ClassRoomActiveModule#provideScore()}. */
  public static int proxyProvideScore(ClassRoomActiveModule instance) {
    // Returns the primitive int directly, with no boxing and no null check.
    return instance.provideScore();
  }
}
