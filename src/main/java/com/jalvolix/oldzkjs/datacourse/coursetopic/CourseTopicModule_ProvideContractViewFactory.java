/*
 * Supplies the view the module was built with, which is the fragment the activity passed in. get
 * calls provideContractView each time and throws a NullPointerException with the given message on
 * null, while the static proxy returns the module's value unchecked.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseTopicModule_ProvideContractViewFactory
    implements Factory<CourseTopicContract.View> {
  private final CourseTopicModule module;

  public CourseTopicModule_ProvideContractViewFactory(CourseTopicModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CourseTopicContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseTopicContract.View> create(CourseTopicModule module) {
    return new CourseTopicModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link CourseTopicModule#provideContractView()}. */
  public static CourseTopicContract.View proxyProvideContractView(CourseTopicModule instance) {
    return instance.provideContractView();
  }
}
