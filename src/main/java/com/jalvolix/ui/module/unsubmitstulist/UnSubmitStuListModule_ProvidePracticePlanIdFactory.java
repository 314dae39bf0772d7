/*
 * Supplies the module's practice plan id to the presenter factory. get() calls the module each
 * time and turns a null id into a NullPointerException with a message, so a null never reaches the
 * presenter.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnSubmitStuListModule_ProvidePracticePlanIdFactory implements Factory<String> {
  private final UnSubmitStuListModule module;

  public UnSubmitStuListModule_ProvidePracticePlanIdFactory(UnSubmitStuListModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticePlanId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(UnSubmitStuListModule module) {
    return new UnSubmitStuListModule_ProvidePracticePlanIdFactory(module);
  }

  /** Proxies {@link UnSubmitStuListModule#providePracticePlanId()}. */
  public static String proxyProvidePracticePlanId(UnSubmitStuListModule instance) {
    // Direct module call with no null check, so a null id passes through unchanged.
    return instance.providePracticePlanId();
  }
}
