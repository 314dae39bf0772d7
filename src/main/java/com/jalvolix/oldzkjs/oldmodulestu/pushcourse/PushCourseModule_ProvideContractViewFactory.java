/*
 * Supplies the contract view by calling the module's provider method and refuses a null result.
 * The static proxy calls the same method without that check.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushCourseModule_ProvideContractViewFactory
    implements Factory<PushCourseContract.View> {
  private final PushCourseModule module;

  public PushCourseModule_ProvideContractViewFactory(PushCourseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PushCourseContract.View get() {
    // A module built with a null view does not fail at build time; it fails here, when the first
    // presenter is created.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushCourseContract.View> create(PushCourseModule module) {
    return new PushCourseModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link PushCourseModule#provideContractView()}. */
  public static PushCourseContract.View proxyProvideContractView(PushCourseModule instance) {
    return instance.provideContractView();
  }
}
