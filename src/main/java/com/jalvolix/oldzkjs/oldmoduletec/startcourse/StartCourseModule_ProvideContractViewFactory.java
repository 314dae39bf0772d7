/*
 * Turns StartCourseModule into a Factory. get calls provideContractView on every request and fails
 * with NullPointerException if it returns null. create builds the factory from a module, and
 * proxyProvideContractView calls the module method directly, with no null check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartCourseModule_ProvideContractViewFactory implements Factory<StartCourseContract.View> {
  private final StartCourseModule module;

  public StartCourseModule_ProvideContractViewFactory(StartCourseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StartCourseContract.View get() {
    // The message states that the binding is not @Nullable, so null here means the module was
    // built with a null view.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartCourseContract.View> create(StartCourseModule module) {
    return new StartCourseModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link StartCourseModule#provideContractView()}. */
  public static StartCourseContract.View proxyProvideContractView(StartCourseModule instance) {
    return instance.provideContractView();
  }
}
