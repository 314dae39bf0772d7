/*
 * Supplies the class id by calling the module on each get. A null from provideClassId is turned
 * into a NullPointerException carrying the given message, while the static proxy calls the module
 * directly and does no such check.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseTopicModule_ProvideClassIdFactory implements Factory<String> {
  private final CourseTopicModule module;

  public CourseTopicModule_ProvideClassIdFactory(CourseTopicModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CourseTopicModule module) {
    return new CourseTopicModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link CourseTopicModule#provideClassId()}. */
  public static String proxyProvideClassId(CourseTopicModule instance) {
    return instance.provideClassId();
  }
}
