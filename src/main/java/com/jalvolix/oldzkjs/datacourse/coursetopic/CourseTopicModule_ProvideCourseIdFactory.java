/*
 * Supplies the course id by calling the module on each get. A null from provideCourseId becomes a
 * NullPointerException with the given message, while the static proxy returns the module's value
 * without that check.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseTopicModule_ProvideCourseIdFactory implements Factory<String> {
  private final CourseTopicModule module;

  public CourseTopicModule_ProvideCourseIdFactory(CourseTopicModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideCourseId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CourseTopicModule module) {
    return new CourseTopicModule_ProvideCourseIdFactory(module);
  }

  /** Proxies {@link CourseTopicModule#provideCourseId()}. */
  public static String proxyProvideCourseId(CourseTopicModule instance) {
    return instance.provideCourseId();
  }
}
