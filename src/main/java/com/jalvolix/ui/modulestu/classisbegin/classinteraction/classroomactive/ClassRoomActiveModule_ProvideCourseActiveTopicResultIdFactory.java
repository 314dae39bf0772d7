/*
 * Supplies the string qualified as CourseActiveTopicResultId by calling the module's provider on
 * every get(), without caching, so each call reflects the module's field.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomActiveModule_ProvideCourseActiveTopicResultIdFactory
    implements Factory<String> {
  private final ClassRoomActiveModule module;

  public ClassRoomActiveModule_ProvideCourseActiveTopicResultIdFactory(ClassRoomActiveModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module throws NullPointerException with this message, so a null result id
    // passed to the module fails at injection.
    return Preconditions.checkNotNull(
        module.provideCourseActiveTopicResultId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ClassRoomActiveModule module) {
    return new ClassRoomActiveModule_ProvideCourseActiveTopicResultIdFactory(module);
  }

  /** Proxies {@link ClassRoomActiveModule#provideCourseActiveTopicResultId()}. */
  public static String proxyProvideCourseActiveTopicResultId(ClassRoomActiveModule instance) {
    // Calls the provider directly and skips the null check in get().
    return instance.provideCourseActiveTopicResultId();
  }
}
