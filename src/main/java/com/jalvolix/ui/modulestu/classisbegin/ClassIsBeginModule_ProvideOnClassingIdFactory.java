/*
 * Supplies the class session id string held by a ClassIsBeginModule to Dagger. A module built with
 * a null id fails in get with a NullPointerException, not later where the id is used. The static
 * proxy returns the module's value without that check.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassIsBeginModule_ProvideOnClassingIdFactory implements Factory<String> {
  private final ClassIsBeginModule module;

  public ClassIsBeginModule_ProvideOnClassingIdFactory(ClassIsBeginModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // An empty string passes this check; only null is rejected.
    return Preconditions.checkNotNull(
        module.provideOnClassingId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ClassIsBeginModule module) {
    return new ClassIsBeginModule_ProvideOnClassingIdFactory(module);
  }

  /** Proxies {@link ClassIsBeginModule#provideOnClassingId()}. */
  public static String proxyProvideOnClassingId(ClassIsBeginModule instance) {
    return instance.provideOnClassingId();
  }
}
