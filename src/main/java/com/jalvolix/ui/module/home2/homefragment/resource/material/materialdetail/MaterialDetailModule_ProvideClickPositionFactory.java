/*
 * Exposes the clicked position from MaterialDetailModule as a Factory<Integer>. get boxes the
 * module's int and passes it through a null check. The static proxy returns the raw int with no
 * check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialDetailModule_ProvideClickPositionFactory implements Factory<Integer> {
  private final MaterialDetailModule module;

  public MaterialDetailModule_ProvideClickPositionFactory(MaterialDetailModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int is boxed before the check, so this check cannot fail for this provider.
    return Preconditions.checkNotNull(
        module.provideClickPosition(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(MaterialDetailModule module) {
    return new MaterialDetailModule_ProvideClickPositionFactory(module);
  }

  public static int proxyProvideClickPosition(MaterialDetailModule instance) {
    return instance.provideClickPosition();
  }
}
