/*
 * Adapts the module's provider method to a Provider: each get asks the module for its view and
 * throws NullPointerException with a message if that view is null.
 */
package com.jalvolix.ui.module.scanqrcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanQRCodeModule_ProvideContractViewFactory
    implements Factory<ScanQRCodeContract.View> {
  private final ScanQRCodeModule module;

  public ScanQRCodeModule_ProvideContractViewFactory(ScanQRCodeModule module) {
    this.module = module;
  }

  @Override
  public ScanQRCodeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanQRCodeContract.View> create(ScanQRCodeModule module) {
    return new ScanQRCodeModule_ProvideContractViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static ScanQRCodeContract.View proxyProvideContractView(ScanQRCodeModule instance) {
    return instance.provideContractView();
  }
}
