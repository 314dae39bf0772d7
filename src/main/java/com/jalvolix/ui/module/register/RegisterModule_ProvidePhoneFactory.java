/*
 * Wraps RegisterModule.providePhone as a Factory. get calls the module each time and throws
 * NullPointerException with a message if it returns null, while proxyProvidePhone calls the method
 * directly with no check.
 */
package com.jalvolix.ui.module.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvidePhoneFactory implements Factory<String> {
  private final RegisterModule module;

  public RegisterModule_ProvidePhoneFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePhone(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RegisterModule module) {
    return new RegisterModule_ProvidePhoneFactory(module);
  }

  /** Proxies {@link RegisterModule#providePhone()}. */
  public static String proxyProvidePhone(RegisterModule instance) {
    return instance.providePhone();
  }
}
