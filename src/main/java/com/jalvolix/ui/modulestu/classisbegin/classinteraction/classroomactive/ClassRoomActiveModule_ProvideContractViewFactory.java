/*
 * Supplies the screen's View by calling the module's provider on every get(); the same instance
 * given to the module's constructor comes back each time.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRoomActiveModule_ProvideContractViewFactory
    implements Factory<ClassRoomActiveContract.View> {
  private final ClassRoomActiveModule module;

  public ClassRoomActiveModule_ProvideContractViewFactory(ClassRoomActiveModule module) {
    this.module = module;
  }

  @Override
  public ClassRoomActiveContract.View get() {
    // A null view passed to the module throws NullPointerException here with this message, when
    // something needing the View is built.
    return Preconditions.checkNotNull(
        module.provideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassRoomActiveContract.View> create(ClassRoomActiveModule module) {
    return new ClassRoomActiveModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ClassRoomActiveModule#provideContractView()}. */
  public static ClassRoomActiveContract.View proxyProvideContractView(
      ClassRoomActiveModule instance) {
    // Calls the provider directly, skipping the null check applied in get().
    return instance.provideContractView();
  }
}
