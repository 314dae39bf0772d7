/*
 * Wraps AssignmentModule's provideContractView as a Factory for the component. get returns the
 * module's View and rejects a null result, which happens when the module was built with a null
 * View.
 */
package com.jalvolix.ui.modulestu.assignment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentModule_ProvideContractViewFactory implements Factory<AssignmentContract.View> {
  private final AssignmentModule module;

  public AssignmentModule_ProvideContractViewFactory(AssignmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AssignmentContract.View get() {
    // A null from the module causes a NullPointerException carrying this message instead of a null
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssignmentContract.View> create(AssignmentModule module) {
    return new AssignmentModule_ProvideContractViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static AssignmentContract.View proxyProvideContractView(AssignmentModule instance) {
    return instance.provideContractView();
  }
}
