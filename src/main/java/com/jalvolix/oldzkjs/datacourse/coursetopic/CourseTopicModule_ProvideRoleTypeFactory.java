/*
 * Supplies the role type by calling the module on each get. A null from provideRoleType is turned
 * into a NullPointerException with the given message, while the static proxy calls the module
 * directly and does no such check.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseTopicModule_ProvideRoleTypeFactory implements Factory<String> {
  private final CourseTopicModule module;

  public CourseTopicModule_ProvideRoleTypeFactory(CourseTopicModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideRoleType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CourseTopicModule module) {
    return new CourseTopicModule_ProvideRoleTypeFactory(module);
  }

  /** Proxies {@link CourseTopicModule#provideRoleType()}. */
  public static String proxyProvideRoleType(CourseTopicModule instance) {
    return instance.provideRoleType();
  }
}
