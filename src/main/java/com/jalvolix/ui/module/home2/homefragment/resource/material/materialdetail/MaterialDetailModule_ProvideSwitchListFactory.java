/*
 * Exposes MaterialDetailModule's switch list as a Factory. get rejects a null list with the given
 * message. The static proxy returns whatever the module holds, with no null check.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class MaterialDetailModule_ProvideSwitchListFactory implements Factory<ArrayList<ResourceSwitchEntity>> {
  private final MaterialDetailModule module;

  public MaterialDetailModule_ProvideSwitchListFactory(MaterialDetailModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<ResourceSwitchEntity> get() {
    // The list returned is the same object the module stores, so later changes to it by the
    // presenter or view are also seen through the module.
    return Preconditions.checkNotNull(
        module.provideSwitchList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<ResourceSwitchEntity>> create(MaterialDetailModule module) {
    return new MaterialDetailModule_ProvideSwitchListFactory(module);
  }

  public static ArrayList<ResourceSwitchEntity> proxyProvideSwitchList(MaterialDetailModule instance) {
    return instance.provideSwitchList();
  }
}
