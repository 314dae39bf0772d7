/*
 * Supplies the @Named("AttendId") string by calling the module on each get(). A null id from the
 * module becomes a NullPointerException here, while proxyProvideAttendId returns the module's
 * value without that check.
 */
package com.jalvolix.ui.module.signIndetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInDetailModule_ProvideAttendIdFactory implements Factory<String> {
  private final SignInDetailModule module;

  public SignInDetailModule_ProvideAttendIdFactory(SignInDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideAttendId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(SignInDetailModule module) {
    return new SignInDetailModule_ProvideAttendIdFactory(module);
  }

  /** Proxies {@link SignInDetailModule#provideAttendId()}. */
  public static String proxyProvideAttendId(SignInDetailModule instance) {
    return instance.provideAttendId();
  }
}
