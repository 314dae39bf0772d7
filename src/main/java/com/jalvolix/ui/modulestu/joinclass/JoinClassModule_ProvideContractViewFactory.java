/*
 * Provides the join-class view by asking a JoinClassModule on each get, and rejects a null result
 * with a NullPointerException carrying the message below.
 */
package com.jalvolix.ui.modulestu.joinclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinClassModule_ProvideContractViewFactory
    implements Factory<JoinClassContract.View> {
  private final JoinClassModule module;

  public JoinClassModule_ProvideContractViewFactory(JoinClassModule module) {
    this.module = module;
  }

  @Override
  public JoinClassContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JoinClassContract.View> create(JoinClassModule module) {
    return new JoinClassModule_ProvideContractViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static JoinClassContract.View proxyProvideContractView(JoinClassModule instance) {
    return instance.provideContractView();
  }
}
