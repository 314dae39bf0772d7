/*
 * Hands out the member id held by the module for the "MemberId" qualifier. A null id fails in get,
 * while the proxy passes it through unchecked.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2PTalkGradeDetailModule_ProvideMemberIdFactory implements Factory<String> {
  private final P2PTalkGradeDetailModule module;

  public P2PTalkGradeDetailModule_ProvideMemberIdFactory(P2PTalkGradeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A module built with a null member id throws here, at the point the presenter is created.
    return Preconditions.checkNotNull(
        module.provideMemberId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(P2PTalkGradeDetailModule module) {
    return new P2PTalkGradeDetailModule_ProvideMemberIdFactory(module);
  }

  /** Proxies {@link P2PTalkGradeDetailModule#provideMemberId()}. */
  public static String proxyProvideMemberId(P2PTalkGradeDetailModule instance) {
    return instance.provideMemberId();
  }
}
