/*
 * Hands out the activity id held by the module for the "OnClassingActiveId" qualifier. Only get
 * rejects a null id; the static proxy returns whatever the module holds.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2PTalkGradeDetailModule_ProvideOnClassingActiveIdFactory
    implements Factory<String> {
  private final P2PTalkGradeDetailModule module;

  public P2PTalkGradeDetailModule_ProvideOnClassingActiveIdFactory(
      P2PTalkGradeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null activity id throws a NullPointerException here, so the presenter is never built with
    // one.
    return Preconditions.checkNotNull(
        module.provideOnClassingActiveId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(P2PTalkGradeDetailModule module) {
    return new P2PTalkGradeDetailModule_ProvideOnClassingActiveIdFactory(module);
  }

  /** Proxies {@link P2PTalkGradeDetailModule#provideOnClassingActiveId()}. */
  public static String proxyProvideOnClassingActiveId(P2PTalkGradeDetailModule instance) {
    return instance.provideOnClassingActiveId();
  }
}
