/*
 * Turns StartTopicModule.provideContractView into a provider for the graph. get() asks the module
 * on every call and rejects a null result with an error message, while proxyProvideContractView
 * calls the module directly without that check.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart.startopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartTopicModule_ProvideContractViewFactory implements Factory<StartTopicContract.View> {
  private final StartTopicModule module;

  public StartTopicModule_ProvideContractViewFactory(StartTopicModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StartTopicContract.View get() {
    // A module built with a null view fails here, on the first get(), not when the module is
    // created.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartTopicContract.View> create(StartTopicModule module) {
    return new StartTopicModule_ProvideContractViewFactory(module);
  }

  public static StartTopicContract.View proxyProvideContractView(StartTopicModule instance) {
    return instance.provideContractView();
  }
}
