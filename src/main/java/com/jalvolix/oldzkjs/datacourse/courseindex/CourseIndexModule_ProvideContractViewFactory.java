/*
 * Wraps CourseIndexModule as a Factory. Each get() asks the module for its view and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public  final class CourseIndexModule_ProvideContractViewFactory implements Factory<CourseIndexContract.View> {
  private final CourseIndexModule module;

  public CourseIndexModule_ProvideContractViewFactory(CourseIndexModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CourseIndexContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerCourseIndexComponent calls this with the module taken from its builder.
   */
  public static Factory<CourseIndexContract.View> create(CourseIndexModule module) {
    return new CourseIndexModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link CourseIndexModule#provideContractView()}. */
  public static CourseIndexContract.View proxyProvideContractView(CourseIndexModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideContractView();
  }
}
