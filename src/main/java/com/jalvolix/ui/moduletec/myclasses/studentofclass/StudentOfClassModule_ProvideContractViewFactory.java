/*
 * Supplies the contract view by asking the module on every get(). A null from the module fails at
 * once with a NullPointerException. create wraps one module in a factory. proxyProvideContractView
 * calls the module directly, without the null check.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentOfClassModule_ProvideContractViewFactory
    implements Factory<StudentOfClassContract.View> {
  private final StudentOfClassModule module;

  public StudentOfClassModule_ProvideContractViewFactory(StudentOfClassModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails at its first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public StudentOfClassContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudentOfClassContract.View> create(StudentOfClassModule module) {
    return new StudentOfClassModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link StudentOfClassModule#provideContractView()}. */
  public static StudentOfClassContract.View proxyProvideContractView(StudentOfClassModule instance) {
    return instance.provideContractView();
  }
}
