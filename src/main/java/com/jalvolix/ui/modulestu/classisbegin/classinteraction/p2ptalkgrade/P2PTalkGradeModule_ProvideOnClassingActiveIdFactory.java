/*
 * Hands the on-class activity id stored in P2PTalkGradeModule to the graph as a String. get
 * rereads it from the module on every call and throws with a message when it is null, while the
 * static proxy returns the module's value unchecked.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2PTalkGradeModule_ProvideOnClassingActiveIdFactory implements Factory<String> {
  private final P2PTalkGradeModule module;

  public P2PTalkGradeModule_ProvideOnClassingActiveIdFactory(P2PTalkGradeModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideOnClassingActiveId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(P2PTalkGradeModule module) {
    return new P2PTalkGradeModule_ProvideOnClassingActiveIdFactory(module);
  }

  /** Proxies {@link P2PTalkGradeModule#provideOnClassingActiveId()}. */
  public static String proxyProvideOnClassingActiveId(P2PTalkGradeModule instance) {
    return instance.provideOnClassingActiveId();
  }
}
