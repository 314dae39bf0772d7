/*
 * Dagger factory that produces AtdCourseContract.View by asking the module on each get call.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdcourse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AtdCourseModule_ProvideContractViewFactory implements Factory<AtdCourseContract.View> {

  private final AtdCourseModule module;

  public AtdCourseModule_ProvideContractViewFactory(AtdCourseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AtdCourseContract.View get() {
    // A null view from the module is rejected with an exception, since the provider method is not
    // marked nullable.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtdCourseContract.View> create(AtdCourseModule module) {
    return new AtdCourseModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link AtdCourseModule#provideContractView()}. */
  public static AtdCourseContract.View proxyProvideContractView(AtdCourseModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideContractView();
  }
}
