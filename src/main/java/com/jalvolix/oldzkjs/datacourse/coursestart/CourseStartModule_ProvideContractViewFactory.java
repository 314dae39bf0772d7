/*
 * Adapts CourseStartModule into a Factory. get() returns the module's view and throws a
 * NullPointerException with the given message if that view is null. create builds one factory per
 * module.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public  final class CourseStartModule_ProvideContractViewFactory
    implements Factory<CourseStartContract.View> {
  private final CourseStartModule module;

  public CourseStartModule_ProvideContractViewFactory(CourseStartModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CourseStartContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseStartContract.View> create(CourseStartModule module) {
    return new CourseStartModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link CourseStartModule#provideContractView()}. */
  public static CourseStartContract.View proxyProvideContractView(CourseStartModule instance) {
    // Skips the null check that get() performs.
    return instance.provideContractView();
  }
}
