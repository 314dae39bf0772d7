/*
 * Supplies the practice plan id for injection by calling providePracticePlanId on the module given
 * at construction. get rejects a null result with a NullPointerException carrying the
 * non-@Nullable message, while proxyProvidePracticePlanId calls the module directly without that
 * check, and create is a static shorthand for the constructor.
 */
package com.jalvolix.ui.module.practicedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeDetailModule_ProvidePracticePlanIdFactory
    implements Factory<String> {
  private final PracticeDetailModule module;

  public PracticeDetailModule_ProvidePracticePlanIdFactory(PracticeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticePlanId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PracticeDetailModule module) {
    return new PracticeDetailModule_ProvidePracticePlanIdFactory(module);
  }

  /** Proxies {@link PracticeDetailModule#providePracticePlanId()}. */
  public static String proxyProvidePracticePlanId(PracticeDetailModule instance) {
    return instance.providePracticePlanId();
  }
}
