/*
 * Wraps the module's selection method as a Factory that rejects a null list. Because the module
 * keeps the list it creates, every get returns the same list object, so the presenter and the
 * fragment end up sharing it.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import com.jalvolix.entity.newstyle.ClassEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class SelectClassesModule_ProvideSelectedFactory
    implements Factory<ArrayList<ClassEntity>> {
  private final SelectClassesModule module;

  public SelectClassesModule_ProvideSelectedFactory(SelectClassesModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<ClassEntity> get() {
    return Preconditions.checkNotNull(
        module.provideSelected(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<ClassEntity>> create(SelectClassesModule module) {
    return new SelectClassesModule_ProvideSelectedFactory(module);
  }

  /** Proxies {@link SelectClassesModule#provideSelected()}. */
  public static ArrayList<ClassEntity> proxyProvideSelected(SelectClassesModule instance) {
    return instance.provideSelected();
  }
}
