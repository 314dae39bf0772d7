/*
 * Supplies the contract view held by a ClassIsBeginModule to Dagger. get asks the module on each
 * call and throws a NullPointerException with the given message if the result is null. create
 * wraps a module in a new factory. The static proxy calls the module method directly, without the
 * null check.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassIsBeginModule_ProvideContractViewFactory
    implements Factory<ClassIsBeginContract.View> {
  private final ClassIsBeginModule module;

  public ClassIsBeginModule_ProvideContractViewFactory(ClassIsBeginModule module) {
    this.module = module;
  }

  @Override
  public ClassIsBeginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassIsBeginContract.View> create(ClassIsBeginModule module) {
    return new ClassIsBeginModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ClassIsBeginModule#provideContractView()}. */
  public static ClassIsBeginContract.View proxyProvideContractView(ClassIsBeginModule instance) {
    return instance.provideContractView();
  }
}
