/*
 * Sets the activity's presenter field from a provider; injectMembers rejects a null activity with
 * NullPointerException, while injectMPresenter does the same assignment without that check.
 */
package com.jalvolix.ui.module.scanqrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQRCodeActivity_MembersInjector
    implements MembersInjector<ScanQRCodeActivity> {
  private final Provider<ScanQRCodePresenter> mPresenterProvider;

  public ScanQRCodeActivity_MembersInjector(Provider<ScanQRCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanQRCodeActivity> create(
      Provider<ScanQRCodePresenter> mPresenterProvider) {
    return new ScanQRCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanQRCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get, so with the factory provider wired in the component every call
    // yields a newly built presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ScanQRCodeActivity instance, Provider<ScanQRCodePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
