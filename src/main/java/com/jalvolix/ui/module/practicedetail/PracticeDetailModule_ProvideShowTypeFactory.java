/*
 * Supplies the show-type string for injection by delegating to
 * PracticeDetailModule.provideShowType, either through a Factory bound to one module instance or
 * through the static proxy, which takes any module instance.
 */
package com.jalvolix.ui.module.practicedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeDetailModule_ProvideShowTypeFactory
    implements Factory<String> {
  private final PracticeDetailModule module;

  public PracticeDetailModule_ProvideShowTypeFactory(PracticeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Throws a NullPointerException with this message if the module returns null, so injected show
    // types are never null.
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PracticeDetailModule module) {
    return new PracticeDetailModule_ProvideShowTypeFactory(module);
  }

  public static String proxyProvideShowType(PracticeDetailModule instance) {
    return instance.provideShowType();
  }
}
