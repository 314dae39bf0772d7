/*
 * Hands the StudentOfClassContract.View held by StudentOfClassModule to the injection graph, where
 * StudentOfClassPresenter_Factory passes it to the presenter as its view. get() calls the module
 * on every request and throws a NullPointerException with the given message if the module returns
 * null. proxyProvideContractView returns whatever the module gives, null included.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentOfClassModule_ProvideContractViewFactory
    implements Factory<StudentOfClassContract.View> {
  private final StudentOfClassModule module;

  public StudentOfClassModule_ProvideContractViewFactory(StudentOfClassModule module) {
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
