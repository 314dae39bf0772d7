/*
 * Adapts TeachingMaterialModule.provideContractView to a Factory so that the presenter factory can
 * ask for the view when it needs one.
 */
package com.jalvolix.ui.moduletec.teachingmaterial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class TeachingMaterialModule_ProvideContractViewFactory
    implements Factory<TeachingMaterialContract.View> {
  private final TeachingMaterialModule module;

  public TeachingMaterialModule_ProvideContractViewFactory(TeachingMaterialModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each get calls the module again. A null view is turned into a NullPointerException with the
   * message below, so a module built with null fails when a presenter is first created, not when
   * the module is made.
   */
  @Override
  public TeachingMaterialContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingMaterialContract.View> create(TeachingMaterialModule module) {
    return new TeachingMaterialModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link TeachingMaterialModule#provideContractView()}. */
  public static TeachingMaterialContract.View proxyProvideContractView(
      TeachingMaterialModule instance) {
    // Unlike get, this path does no null check and passes a null view straight through.
    return instance.provideContractView();
  }
}
