/*
 * Supplies the class id for injection by calling provideClassId on the module given at
 * construction. get rejects a null result with a NullPointerException carrying the non-@Nullable
 * message, while proxyProvideClassId calls the module directly without that check, and create is a
 * static shorthand for the constructor.
 */
package com.jalvolix.ui.module.practicedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeDetailModule_ProvideClassIdFactory implements Factory<String> {
  private final PracticeDetailModule module;

  public PracticeDetailModule_ProvideClassIdFactory(PracticeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PracticeDetailModule module) {
    return new PracticeDetailModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link PracticeDetailModule#provideClassId()}. */
  public static String proxyProvideClassId(PracticeDetailModule instance) {
    return instance.provideClassId();
  }
}
