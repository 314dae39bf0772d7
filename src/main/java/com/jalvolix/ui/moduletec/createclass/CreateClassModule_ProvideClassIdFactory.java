/*
 * Factory for CreateClassModule.provideClassId. get calls the module each time and throws a
 * NullPointerException with the quoted message if the id is null. proxyProvideClassId calls the
 * same method directly, with no null check.
 */
package com.jalvolix.ui.moduletec.createclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateClassModule_ProvideClassIdFactory implements Factory<String> {
  private final CreateClassModule module;

  public CreateClassModule_ProvideClassIdFactory(CreateClassModule module) {
    this.module = module;
  }

  @Override
  public String get() {  
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module; the module is not read until get is called.
   */
  public static Factory<String> create(CreateClassModule module) {
    return new CreateClassModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link CreateClassModule#provideClassId()}. */
  public static String proxyProvideClassId(CreateClassModule instance) {
    return instance.provideClassId();
  }
}
