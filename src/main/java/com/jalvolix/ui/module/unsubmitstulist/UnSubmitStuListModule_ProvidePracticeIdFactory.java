/*
 * Supplies the module's practice id to the presenter factory. get() reads the protected field on
 * each call, so a change made before injection is seen, and a null id throws NullPointerException.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnSubmitStuListModule_ProvidePracticeIdFactory implements Factory<String> {
  private final UnSubmitStuListModule module;

  public UnSubmitStuListModule_ProvidePracticeIdFactory(UnSubmitStuListModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticeId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(UnSubmitStuListModule module) {
    return new UnSubmitStuListModule_ProvidePracticeIdFactory(module);
  }

  /** Proxies {@link UnSubmitStuListModule#providePracticeId()}. */
  public static String proxyProvidePracticeId(UnSubmitStuListModule instance) {
    // Skips the null check that get() applies and returns the field value as it stands.
    return instance.providePracticeId();
  }
}
