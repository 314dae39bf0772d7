/*
 * Wraps the module's provide method as a factory. get() calls that method each time and throws
 * NullPointerException with a message if it returns null. proxyProvideContractView calls the
 * method directly, without that check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SourceSelectMeModule_ProvideContractViewFactory
    implements Factory<SourceSelectMeContract.View> {
  private final SourceSelectMeModule module;

  public SourceSelectMeModule_ProvideContractViewFactory(SourceSelectMeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SourceSelectMeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SourceSelectMeContract.View> create(SourceSelectMeModule module) {
    // The module is kept, so the view is read from it on each get rather than once.
    return new SourceSelectMeModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link SourceSelectMeModule#provideContractView()}. */
  public static SourceSelectMeContract.View proxyProvideContractView(SourceSelectMeModule instance) {
    return instance.provideContractView();
  }
}
