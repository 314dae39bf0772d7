/*
 * Supplies a Context from HomeModule.provideContext. get turns a null result into a
 * NullPointerException with the message shown, while the static proxy calls the module directly
 * without that check.
 */
package com.jalvolix.ui.module.home;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideContextFactory implements Factory<Context> {
  private final HomeModule module;

  public HomeModule_ProvideContextFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(HomeModule module) {
    return new HomeModule_ProvideContextFactory(module);
  }

  /** Proxies {@link HomeModule#provideContext()}. */
  public static Context proxyProvideContext(HomeModule instance) {
    return instance.provideContext();
  }
}
