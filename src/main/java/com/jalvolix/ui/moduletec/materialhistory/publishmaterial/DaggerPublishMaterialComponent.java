/*
 * Builds the publish screen's object graph and fills the activity's presenter field. The Builder
 * collects a PublishMaterialModule, which supplies the fragment as the view and the publish type
 * string, and an ApplicationComponent, which supplies HomeWorkService. initialize then chains
 * these providers into a presenter provider and wraps that in the activity's members injector.
 * Calling inject afterwards creates the presenter and assigns it. The order is fixed: builder(),
 * both setters, build(), and then inject(activity).
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishMaterialComponent implements PublishMaterialComponent {
  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<PublishMaterialContract.View> provideContractViewProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<PublishMaterialPresenter> publishMaterialPresenterProvider;

  private MembersInjector<PublishMaterialPresenter> publishMaterialPresenterMembersInjector;

  private MembersInjector<PublishMaterialActivity> publishMaterialActivityMembersInjector;

  private DaggerPublishMaterialComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.publishMaterialPresenterMembersInjector =
        PublishMaterialPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        PublishMaterialModule_ProvideContractViewFactory.create(builder.publishMaterialModule);

    this.provideShowTypeProvider =
        PublishMaterialModule_ProvideShowTypeFactory.create(builder.publishMaterialModule);

    // The service is read from the application component through the adapter class below, and only
    // when get() is called, not when the component is built.
    this.getHomeWorkServiceProvider =
        new ApplicationComponentHomeWorkServiceProvider(builder.applicationComponent);

    this.publishMaterialPresenterProvider =
        PublishMaterialPresenter_Factory.create(
            publishMaterialPresenterMembersInjector,
            provideContractViewProvider,
            provideShowTypeProvider,
            getHomeWorkServiceProvider);

    this.publishMaterialActivityMembersInjector =
        PublishMaterialActivity_MembersInjector.create(publishMaterialPresenterProvider);
  }

  @Override
  public void inject(PublishMaterialActivity publishMaterialActivity) {
    // A single call builds a presenter through the provider chain and stores it in the activity.
    publishMaterialActivityMembersInjector.injectMembers(publishMaterialActivity);
  }

  public static final class Builder {
    private PublishMaterialModule publishMaterialModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both parts are mandatory. If either setter was never called, the build fails with an
     * IllegalStateException that names the missing class. Passing null to a setter fails earlier,
     * inside checkNotNull.
     */
    public PublishMaterialComponent build() {
      if (publishMaterialModule == null) {
        throw new IllegalStateException(
            PublishMaterialModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublishMaterialComponent(this);
    }

    public Builder publishMaterialModule(PublishMaterialModule publishMaterialModule) {
      this.publishMaterialModule = Preconditions.checkNotNull(publishMaterialModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class ApplicationComponentHomeWorkServiceProvider
      implements Provider<HomeWorkService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentHomeWorkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeWorkService get() {
      // If the application component returns a null service, this throws at the moment the
      // presenter is built, not when the component is created.
      return Preconditions.checkNotNull(
          applicationComponent.getHomeWorkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
