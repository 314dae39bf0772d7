/*
 * Adapts UnFinishListModule.provideShowType to a String provider. get() asks the module each time
 * and throws on null, while the proxy skips that check.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnFinishListModule_ProvideShowTypeFactory implements Factory<String> {
  private final UnFinishListModule module;

  public UnFinishListModule_ProvideShowTypeFactory(UnFinishListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // UnFinishListActivity replaces a missing or empty extra with the reading type before building
    // the module, so on that path this check does not trip.
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(UnFinishListModule module) {
    return new UnFinishListModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link UnFinishListModule#provideShowType()}. */
  public static String proxyProvideShowType(UnFinishListModule instance) {
    return instance.provideShowType();
  }
}
