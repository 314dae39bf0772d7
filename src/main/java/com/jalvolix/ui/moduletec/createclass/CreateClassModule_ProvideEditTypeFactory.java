/*
 * Factory for CreateClassModule.provideEditType. get returns the module's edit type and throws a
 * NullPointerException if it is null, so a module built with a null edit type fails here.
 * proxyProvideEditType skips that null check.
 */
package com.jalvolix.ui.moduletec.createclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateClassModule_ProvideEditTypeFactory implements Factory<String> {
  private final CreateClassModule module;

  public CreateClassModule_ProvideEditTypeFactory(CreateClassModule module) {
    this.module = module;
  }

  @Override
  public String get() {  
    return Preconditions.checkNotNull(
        module.provideEditType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and does no other work.
   */
  public static Factory<String> create(CreateClassModule module) {
    return new CreateClassModule_ProvideEditTypeFactory(module);
  }

  /** Proxies {@link CreateClassModule#provideEditType()}. */
  public static String proxyProvideEditType(CreateClassModule instance) {
    return instance.provideEditType();
  }
}
