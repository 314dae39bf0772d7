/*
 * Adapts the module's provideContractView to a Dagger Factory. get calls the module each time and
 * throws a NullPointerException with a message if the result is null, since the method is not
 * @Nullable. proxyProvideContractView calls the module directly, without that check.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditClassScheduleModule_ProvideContractViewFactory
    implements Factory<EditClassScheduleContract.View> {
  private final EditClassScheduleModule module;

  public EditClassScheduleModule_ProvideContractViewFactory(EditClassScheduleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditClassScheduleContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditClassScheduleContract.View> create(EditClassScheduleModule module) {
    return new EditClassScheduleModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link EditClassScheduleModule#provideContractView()}. */
  public static EditClassScheduleContract.View proxyProvideContractView(
      EditClassScheduleModule instance) {
    return instance.provideContractView();
  }
}
