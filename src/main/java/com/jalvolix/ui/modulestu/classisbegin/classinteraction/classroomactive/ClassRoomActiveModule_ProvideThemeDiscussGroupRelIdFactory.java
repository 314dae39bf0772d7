/*
 * Supplies the string qualified as ThemeDiscussGroupRelId by calling the module's provider on
 * every get(), without caching, returning whatever the module's constructor received.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomActiveModule_ProvideThemeDiscussGroupRelIdFactory
    implements Factory<String> {
  private final ClassRoomActiveModule module;

  public ClassRoomActiveModule_ProvideThemeDiscussGroupRelIdFactory(
      ClassRoomActiveModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module throws NullPointerException with this message. Any injection site
    // needing this id therefore fails if the module was built with null.
    return Preconditions.checkNotNull(
        module.provideThemeDiscussGroupRelId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ClassRoomActiveModule module) {
    return new ClassRoomActiveModule_ProvideThemeDiscussGroupRelIdFactory(module);
  }

  /** Proxies {@link ClassRoomActiveModule#provideThemeDiscussGroupRelId()}. */
  public static String proxyProvideThemeDiscussGroupRelId(ClassRoomActiveModule instance) {
    // Calls the provider directly, without the null check applied in get().
    return instance.provideThemeDiscussGroupRelId();
  }
}
