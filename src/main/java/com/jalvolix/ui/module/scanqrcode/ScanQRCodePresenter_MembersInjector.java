/*
 * Completes a presenter after construction by calling its setupListeners; injectMembers throws
 * NullPointerException for a null presenter, whereas injectSetupListeners skips that check.
 */
package com.jalvolix.ui.module.scanqrcode;

import dagger.MembersInjector;

public final class ScanQRCodePresenter_MembersInjector
    implements MembersInjector<ScanQRCodePresenter> {
  public ScanQRCodePresenter_MembersInjector() {}

  public static MembersInjector<ScanQRCodePresenter> create() {
    return new ScanQRCodePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ScanQRCodePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(final ScanQRCodePresenter instance) {
    instance.setupListeners();
  }
}
