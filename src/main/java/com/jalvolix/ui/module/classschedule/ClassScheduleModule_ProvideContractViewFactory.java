/*
 * Provider of the contract view that delegates to ClassScheduleModule.provideContractView and
 * rejects a null result.
 */
package com.jalvolix.ui.module.classschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassScheduleModule_ProvideContractViewFactory
        implements Factory<ClassScheduleContract.View> {
  private final ClassScheduleModule module;

  public ClassScheduleModule_ProvideContractViewFactory(ClassScheduleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassScheduleContract.View get() {
    // Throws NullPointerException with this message if the module was built with a null view. The
    // activity always passes a non-null fragment.
    return Preconditions.checkNotNull(
        module.provideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassScheduleContract.View> create(ClassScheduleModule module) {
    return new ClassScheduleModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ClassScheduleModule#provideContractView()}. */
  public static ClassScheduleContract.View proxyProvideContractView(ClassScheduleModule instance) {
    // Unlike get, this returns the module's value without any null check.
    return instance.provideContractView();
  }
}
