/*
 * Supplies the settings view for injection. Each get call asks the held SettingModule for
 * provideContractView and rejects a null result.
 */
package com.jalvolix.ui.module.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideContractViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideContractViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    // A null from the module throws here instead of reaching SettingPresenter's constructor.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {
    return new SettingModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link SettingModule#provideContractView()}. */
  public static SettingContract.View proxyProvideContractView(SettingModule instance) {
    return instance.provideContractView();
  }
}
