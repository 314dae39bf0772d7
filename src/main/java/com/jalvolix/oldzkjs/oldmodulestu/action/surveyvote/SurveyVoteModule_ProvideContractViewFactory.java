/*
 * Dagger factory that returns the module's view on each get. Preconditions.checkNotNull turns a
 * null view into a NullPointerException with the given message. proxyProvideContractView calls the
 * module method directly.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveyVoteModule_ProvideContractViewFactory implements Factory<SurveyVoteContract.View> {
  private final SurveyVoteModule module;

  public SurveyVoteModule_ProvideContractViewFactory(SurveyVoteModule module) {
    // The assert runs only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SurveyVoteContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SurveyVoteContract.View> create(SurveyVoteModule module) {
    return new SurveyVoteModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link SurveyVoteModule#provideContractView()}. */
  public static SurveyVoteContract.View proxyProvideContractView(SurveyVoteModule instance) {
    return instance.provideContractView();
  }
}
