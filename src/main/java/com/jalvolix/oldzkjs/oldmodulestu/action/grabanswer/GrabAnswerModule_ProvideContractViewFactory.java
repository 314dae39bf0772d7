/*
 * Wraps a GrabAnswerModule as a Dagger factory that supplies its GrabAnswerContract.View. get()
 * rejects a null from provideContractView(), while proxyProvideContractView returns the module's
 * result unchecked.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabAnswerModule_ProvideContractViewFactory
  implements Factory<GrabAnswerContract.View>
{
  private final GrabAnswerModule module;
  
  public GrabAnswerModule_ProvideContractViewFactory(GrabAnswerModule module)
  {
    assert (module != null);
    this.module = module;
  }
  
  public static Factory<GrabAnswerContract.View> create(GrabAnswerModule module)
  {
    return new GrabAnswerModule_ProvideContractViewFactory(module);
  }
  
  public static GrabAnswerContract.View proxyProvideContractView(GrabAnswerModule instance)
  {
    return instance.provideContractView();
  }
  
  @Override
  public GrabAnswerContract.View get()
  {
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of surfacing later inside the presenter.
    return Preconditions.checkNotNull(this.module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
