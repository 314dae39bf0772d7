/*
 * Adapts SignHistoryModule.provideAttendId to a Factory. get() calls the module every time and
 * rejects a null id.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignHistoryModule_ProvideAttendIdFactory implements Factory<String> {
  private final SignHistoryModule module;

  public SignHistoryModule_ProvideAttendIdFactory(SignHistoryModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null attend id, such as one from an intent started without that extra, becomes a
    // NullPointerException here when the presenter is built.
    return Preconditions.checkNotNull(
        module.provideAttendId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(SignHistoryModule module) {
    return new SignHistoryModule_ProvideAttendIdFactory(module);
  }

  /** Proxies {@link SignHistoryModule#provideAttendId()}. */
  public static String proxyProvideAttendId(SignHistoryModule instance) {
    return instance.provideAttendId();
  }
}
