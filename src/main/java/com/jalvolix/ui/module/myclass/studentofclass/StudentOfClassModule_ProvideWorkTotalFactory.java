/*
 * Provides the module's work total to the injection graph. get() wraps provideWorkTotal() in a
 * non-null check, and the static proxy unwraps it to the int that the presenter's
 * @Named("WorkTotal") parameter expects.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentOfClassModule_ProvideWorkTotalFactory implements Factory<Integer> {
  private final StudentOfClassModule module;

  public StudentOfClassModule_ProvideWorkTotalFactory(StudentOfClassModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.provideWorkTotal(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(StudentOfClassModule module) {
    return new StudentOfClassModule_ProvideWorkTotalFactory(module);
  }

  /** Proxies {@link StudentOfClassModule#provideWorkTotal()}. */
  public static int proxyProvideWorkTotal(StudentOfClassModule instance) {
    return instance.provideWorkTotal();
  }
}
