/*
 * Exposes the module's class id as a provider. Each get() asks the module again, so the id is read
 * at call time, and a null id throws NullPointerException with a message instead of being handed
 * on.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnSubmitStuListModule_ProvideClassIdFactory implements Factory<String> {
  private final UnSubmitStuListModule module;

  public UnSubmitStuListModule_ProvideClassIdFactory(UnSubmitStuListModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(UnSubmitStuListModule module) {
    return new UnSubmitStuListModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link UnSubmitStuListModule#provideClassId()}. */
  public static String proxyProvideClassId(UnSubmitStuListModule instance) {
    // Calls the module method directly, without the null check that get() applies.
    return instance.provideClassId();
  }
}
