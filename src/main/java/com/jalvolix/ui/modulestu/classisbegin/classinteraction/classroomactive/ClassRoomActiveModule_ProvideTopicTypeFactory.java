/*
 * Supplies the string qualified as TopicType by calling the module's provider on every get(), with
 * no caching.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomActiveModule_ProvideTopicTypeFactory implements Factory<String> {
  private final ClassRoomActiveModule module;

  public ClassRoomActiveModule_ProvideTopicTypeFactory(ClassRoomActiveModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module throws NullPointerException carrying this message, at injection
    // rather than at module construction.
    return Preconditions.checkNotNull(
        module.provideTopicType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ClassRoomActiveModule module) {
    return new ClassRoomActiveModule_ProvideTopicTypeFactory(module);
  }

  /** Proxies {@link ClassRoomActiveModule#provideTopicType()}. */
  public static String proxyProvideTopicType(ClassRoomActiveModule instance) {
    // Calls the provider directly and bypasses the null check in get().
    return instance.provideTopicType();
  }
}
