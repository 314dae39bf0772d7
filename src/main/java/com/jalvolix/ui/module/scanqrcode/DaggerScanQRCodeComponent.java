/*
 * Wires the scan screen's object graph. A builder collects the module holding the fragment view
 * and an application component. initialize then chains providers so that inject hands the activity
 * a presenter built around that view. On inject, the activity injector asks the presenter factory,
 * which takes the view from the module, constructs the presenter and runs its setupListeners so
 * the view receives the presenter.
 */
package com.jalvolix.ui.module.scanqrcode;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScanQRCodeComponent implements ScanQRCodeComponent {
  private Provider<ScanQRCodeContract.View> provideContractViewProvider;

  private Provider<ScanQRCodePresenter> scanQRCodePresenterProvider;

  private MembersInjector<ScanQRCodePresenter> scanQRCodePresenterMembersInjector;

  private MembersInjector<ScanQRCodeActivity> scanQRCodeActivityMembersInjector;

  private DaggerScanQRCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from the ones assigned just above it, so moving a
   * line would pass a still-null field into a factory.
   */
  private void initialize(final Builder builder) {

    this.scanQRCodePresenterMembersInjector =
        ScanQRCodePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        ScanQRCodeModule_ProvideContractViewFactory.create(builder.scanQRCodeModule);

    this.scanQRCodePresenterProvider =
        ScanQRCodePresenter_Factory.create(
            scanQRCodePresenterMembersInjector, provideContractViewProvider);

    this.scanQRCodeActivityMembersInjector =
        ScanQRCodeActivity_MembersInjector.create(scanQRCodePresenterProvider);
  }

  /**
   * No caching is set up in initialize, so each call builds a fresh presenter and sets it on the
   * fragment again.
   */
  @Override
  public void inject(ScanQRCodeActivity activity) {
    scanQRCodeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ScanQRCodeModule scanQRCodeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must run first; a missing module or application component fails with an
     * IllegalStateException naming the missing type.
     */
    public ScanQRCodeComponent build() {
      if (scanQRCodeModule == null) {
        throw new IllegalStateException(ScanQRCodeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanQRCodeComponent(this);
    }

    public Builder scanQRCodeModule(ScanQRCodeModule scanQRCodeModule) {
      this.scanQRCodeModule = Preconditions.checkNotNull(scanQRCodeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
