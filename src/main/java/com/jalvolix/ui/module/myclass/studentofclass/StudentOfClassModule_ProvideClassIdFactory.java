/*
 * Provides the class id from StudentOfClassModule: create wraps a module, and each get calls
 * provideClassId and throws NullPointerException with a fixed message if the result is null.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentOfClassModule_ProvideClassIdFactory implements Factory<String> {
  private final StudentOfClassModule module;

  public StudentOfClassModule_ProvideClassIdFactory(StudentOfClassModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(StudentOfClassModule module) {
    return new StudentOfClassModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link StudentOfClassModule#provideClassId()}. */
  public static String proxyProvideClassId(StudentOfClassModule instance) {
    // Unlike get, this path returns a null id unchanged.
    return instance.provideClassId();
  }
}
