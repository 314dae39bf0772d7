/*
 * Factory that returns the module's view each time get() is called.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassManageModule_ProvideContractViewFactory
    implements Factory<ClassManageContract.View> {
  private final ClassManageModule module;

  public ClassManageModule_ProvideContractViewFactory(ClassManageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassManageContract.View get() {
    // A module built with a null view fails here with a NullPointerException that carries this
    // message, instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassManageContract.View> create(ClassManageModule module) {
    return new ClassManageModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ClassManageModule#provideContractView()}. */
  public static ClassManageContract.View proxyProvideContractView(ClassManageModule instance) {
    return instance.provideContractView();
  }
}
