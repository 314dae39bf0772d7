/*
 * Supplies the class-activity id string for injection. get reads it from
 * P2MTalkGradeModule.provideOnClassingActiveId and throws a NullPointerException with a message if
 * that returns null. create wraps a module in a new factory. The proxy method calls the module
 * directly, with no null check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2MTalkGradeModule_ProvideOnClassingActiveIdFactory implements Factory<String> {
  private final P2MTalkGradeModule module;

  public P2MTalkGradeModule_ProvideOnClassingActiveIdFactory(P2MTalkGradeModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideOnClassingActiveId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(P2MTalkGradeModule module) {
    return new P2MTalkGradeModule_ProvideOnClassingActiveIdFactory(module);
  }

  /** Proxies {@link P2MTalkGradeModule#provideOnClassingActiveId()}. */
  public static String proxyProvideOnClassingActiveId(P2MTalkGradeModule instance) {
    return instance.provideOnClassingActiveId();
  }
}
