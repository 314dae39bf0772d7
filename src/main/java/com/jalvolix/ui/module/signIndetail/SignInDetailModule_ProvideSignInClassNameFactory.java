/*
 * Serves the @Named("SignInClassName") string from the module on each get(), throwing a
 * NullPointerException if it is null. The activity substitutes a resource string for an empty
 * name, so that path supplies a value.
 */
package com.jalvolix.ui.module.signIndetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInDetailModule_ProvideSignInClassNameFactory implements Factory<String> {
  private final SignInDetailModule module;

  public SignInDetailModule_ProvideSignInClassNameFactory(SignInDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideSignInClassName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(SignInDetailModule module) {
    return new SignInDetailModule_ProvideSignInClassNameFactory(module);
  }

  /** Proxies {@link SignInDetailModule#provideSignInClassName()}. */
  public static String proxyProvideSignInClassName(SignInDetailModule instance) {
    return instance.provideSignInClassName();
  }
}
