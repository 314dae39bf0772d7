/*
 * Wires the publish-material screen. The builder collects a PublishMaterialModule and the
 * ApplicationComponent, and build() fails if either is missing. initialize then chains the
 * providers. When the activity is injected, a PublishMaterialPresenter is created from the
 * module's view and show type plus the HomeWorkService exposed by the application component.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishMaterialComponent implements PublishMaterialComponent {
  private Provider<PublishMaterialContract.View> provideContractViewProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private MembersInjector<PublishMaterialPresenter> publishMaterialPresenterMembersInjector;

  private Provider<PublishMaterialPresenter> publishMaterialPresenterProvider;

  private MembersInjector<PublishMaterialActivity> publishMaterialActivityMembersInjector;

  private DaggerPublishMaterialComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before the factory that takes it. If the presenter
   * factory were created first, it would be handed null fields for the view, show type and
   * service.
   */
  private void initialize(final Builder builder) {
    this.publishMaterialPresenterMembersInjector =
        PublishMaterialPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        PublishMaterialModule_ProvideContractViewFactory.create(builder.publishMaterialModule);
    this.provideShowTypeProvider =
        PublishMaterialModule_ProvideShowTypeFactory.create(builder.publishMaterialModule);
    // Reaches back to the application component for the service on each get(), not once here.
    this.getHomeWorkServiceProvider =
        new com.jalvolix.ui.moduletec.publishmaterial.DaggerPublishMaterialComponent
            .HomeWorkServiceProvider(builder.applicationComponent);
    this.publishMaterialPresenterProvider =
        PublishMaterialPresenter_Factory.create(
            publishMaterialPresenterMembersInjector,
            provideContractViewProvider,
            provideShowTypeProvider,
            getHomeWorkServiceProvider);
    // Built last, because it needs the presenter provider created just above.
    this.publishMaterialActivityMembersInjector =
        PublishMaterialActivity_MembersInjector.create(publishMaterialPresenterProvider);
  }

  @Override
  public void inject(PublishMaterialActivity activity) {
    // Sets the activity's @Inject presenter field, which creates the presenter at this point.
    publishMaterialActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublishMaterialModule publishMaterialModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public PublishMaterialComponent build() {
      // Both inputs are required, and each check names the missing type in its message.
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
      // A null argument fails right here with a NullPointerException instead of later in build().
      this.publishMaterialModule = Preconditions.checkNotNull(publishMaterialModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class HomeWorkServiceProvider implements Provider<HomeWorkService> {
    private final ApplicationComponent applicationComponent;

    HomeWorkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeWorkService get() {
      // A null service from the application component fails with a NullPointerException instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getHomeWorkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
