/*
 * Provides the sign-in total from StudentOfClassModule as an Integer. Each get() call goes back to
 * the module, so a changed module value is seen by later requests. The proxy returns the same
 * value as an int without the null check.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentOfClassModule_ProvideSignInTotalFactory implements Factory<Integer> {
  private final StudentOfClassModule module;

  public StudentOfClassModule_ProvideSignInTotalFactory(StudentOfClassModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.provideSignInTotal(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(StudentOfClassModule module) {
    return new StudentOfClassModule_ProvideSignInTotalFactory(module);
  }

  /** Proxies {@link StudentOfClassModule#provideSignInTotal()}. */
  public static int proxyProvideSignInTotal(StudentOfClassModule instance) {
    return instance.provideSignInTotal();
  }
}
