/*
 * Adapts ClassIsOverModule.provideContractView to a Factory that DaggerClassIsOverComponent uses.
 */
package com.jalvolix.ui.module.classisover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassIsOverModule_ProvideContractViewFactory implements Factory<ClassIsOverContract.View> {
  private final ClassIsOverModule module;

  public ClassIsOverModule_ProvideContractViewFactory(ClassIsOverModule module) {  
    this.module = module;
  }

  @Override
  public ClassIsOverContract.View get() {  
    // A null view held by the module fails here with a NullPointerException carrying this message,
    // when the presenter is first built rather than when the module is created.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassIsOverContract.View> create(ClassIsOverModule module) {  
    return new ClassIsOverModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ClassIsOverModule#provideContractView()}. */
  public static ClassIsOverContract.View proxyProvideContractView(ClassIsOverModule instance) {  
    return instance.provideContractView();
  }
}
