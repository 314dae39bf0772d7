/*
 * Provider of the is_from_tec flag, read from ClassScheduleModule.provideIsFromTec and returned
 * boxed as a Boolean.
 */
package com.jalvolix.ui.module.classschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassScheduleModule_ProvideIsFromTecFactory implements Factory<Boolean> {
  private final ClassScheduleModule module;

  public ClassScheduleModule_ProvideIsFromTecFactory(ClassScheduleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    // provideIsFromTec returns a primitive boolean, so the boxed value is never null and this
    // check cannot fail.
    return Preconditions.checkNotNull(
        module.provideIsFromTec(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ClassScheduleModule module) {
    return new ClassScheduleModule_ProvideIsFromTecFactory(module);
  }

  /** Proxies {@link ClassScheduleModule#provideIsFromTec()}. */
  public static boolean proxyProvideIsFromTec(ClassScheduleModule instance) {
    // Returns the primitive directly, with no boxing and no check.
    return instance.provideIsFromTec();
  }
}
