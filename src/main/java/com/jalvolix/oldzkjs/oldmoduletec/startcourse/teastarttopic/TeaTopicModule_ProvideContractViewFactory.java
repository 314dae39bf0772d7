/*
 * Dagger factory that supplies the view held by a TeaTopicModule; each get delegates to the
 * module's provider method.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse.teastarttopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeaTopicModule_ProvideContractViewFactory implements Factory<TeaTopicContract.View> {
  private final TeaTopicModule module;

  public TeaTopicModule_ProvideContractViewFactory(TeaTopicModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TeaTopicContract.View get() {
    // A null view from the module fails here with this message and is never injected.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeaTopicContract.View> create(TeaTopicModule module) {
    return new TeaTopicModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link TeaTopicModule#provideContractView()}. */
  public static TeaTopicContract.View proxyProvideContractView(TeaTopicModule instance) {
    return instance.provideContractView();
  }
}
