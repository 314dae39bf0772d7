/*
 * Exposes the module's read total for injection. get() runs the module's value through a null
 * check and returns it boxed. proxyProvideReadTotal returns it as a plain int, the form taken by
 * the presenter constructor's @Named("ReadTotal") parameter.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentOfClassModule_ProvideReadTotalFactory implements Factory<Integer> {
  private final StudentOfClassModule module;

  public StudentOfClassModule_ProvideReadTotalFactory(StudentOfClassModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.provideReadTotal(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(StudentOfClassModule module) {
    return new StudentOfClassModule_ProvideReadTotalFactory(module);
  }

  /** Proxies {@link StudentOfClassModule#provideReadTotal()}. */
  public static int proxyProvideReadTotal(StudentOfClassModule instance) {
    return instance.provideReadTotal();
  }
}
