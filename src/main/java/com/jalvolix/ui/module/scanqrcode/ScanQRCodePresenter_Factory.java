/*
 * Builds presenters on demand: get pulls a view from the view provider, passes it to the
 * constructor, then runs the members injector so setupListeners links the view back to the new
 * presenter. Nothing is cached, so each get makes a new instance.
 */
package com.jalvolix.ui.module.scanqrcode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanQRCodePresenter_Factory implements Factory<ScanQRCodePresenter> {
  private final MembersInjector<ScanQRCodePresenter> scanQRCodePresenterMembersInjector;

  private final Provider<ScanQRCodeContract.View> viewProvider;

  public ScanQRCodePresenter_Factory(
      MembersInjector<ScanQRCodePresenter> scanQRCodePresenterMembersInjector,
      Provider<ScanQRCodeContract.View> viewProvider) {
    this.scanQRCodePresenterMembersInjector = scanQRCodePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ScanQRCodePresenter get() {
    // Member injection must follow construction because setupListeners reads mView, which only the
    // constructor assigns.
    return MembersInjectors.injectMembers(
        scanQRCodePresenterMembersInjector, new ScanQRCodePresenter(viewProvider.get()));
  }

  public static Factory<ScanQRCodePresenter> create(
      MembersInjector<ScanQRCodePresenter> scanQRCodePresenterMembersInjector,
      Provider<ScanQRCodeContract.View> viewProvider) {
    return new ScanQRCodePresenter_Factory(scanQRCodePresenterMembersInjector, viewProvider);
  }
}
