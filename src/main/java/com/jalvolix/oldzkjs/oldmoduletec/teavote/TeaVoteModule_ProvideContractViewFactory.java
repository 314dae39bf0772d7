/*
 * Dagger factory for TeaVoteContract.View. get asks the held module for its view on each call and
 * throws NullPointerException with the quoted message when that is null, while the static proxy
 * returns the module's value unchecked.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeaVoteModule_ProvideContractViewFactory implements Factory<TeaVoteContract.View>{
  private final TeaVoteModule module;

  public TeaVoteModule_ProvideContractViewFactory(TeaVoteModule module) {  
    // This check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TeaVoteContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeaVoteContract.View> create(TeaVoteModule module) {  
    return new TeaVoteModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link TeaVoteModule#provideContractView()}. */
  public static TeaVoteContract.View proxyProvideContractView(TeaVoteModule instance) {
    return instance.provideContractView();
  }
}
