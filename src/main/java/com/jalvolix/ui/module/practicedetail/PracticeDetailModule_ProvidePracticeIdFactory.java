/*
 * Supplies the practice id for injection by calling providePracticeId on the module given at
 * construction. get rejects a null result with a NullPointerException carrying the non-@Nullable
 * message, while proxyProvidePracticeId calls the module directly without that check, and create
 * is a static shorthand for the constructor.
 */
package com.jalvolix.ui.module.practicedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeDetailModule_ProvidePracticeIdFactory implements Factory<String> {
  private final PracticeDetailModule module;

  public PracticeDetailModule_ProvidePracticeIdFactory(PracticeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticeId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PracticeDetailModule module) {
    return new PracticeDetailModule_ProvidePracticeIdFactory(module);
  }

  /** Proxies {@link PracticeDetailModule#providePracticeId()}. */
  public static String proxyProvidePracticeId(PracticeDetailModule instance) {
    return instance.providePracticeId();
  }
}
