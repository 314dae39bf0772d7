/*
 * Supplies the TeaHomeContract.View held by a TeaHomeModule. get() asks the module each time and
 * throws if it returns null, while proxyProvideContractView calls the module directly with no null
 * check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeaHomeModule_ProvideContractViewFactory implements Factory<TeaHomeContract.View> {
  private final TeaHomeModule module;

  public TeaHomeModule_ProvideContractViewFactory(TeaHomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TeaHomeContract.View get() {
    // For the module TeaHomeActivity builds, this returns that activity's TeaHomeFragment.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeaHomeContract.View> create(TeaHomeModule module) {
    return new TeaHomeModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link TeaHomeModule#provideContractView()}. */
  public static TeaHomeContract.View proxyProvideContractView(TeaHomeModule instance) {
    return instance.provideContractView();
  }
}
