/*
 * Wires the resources screen together. The builder collects a ResourcesModule and an
 * ApplicationComponent, and initialize chains providers from them into a presenter factory. inject
 * hands that factory's output to the activity. The module's view and the app-level
 * UserSystemService flow into ResourcesPresenter, which ends up in ResourcesActivity.mPresenter.
 * No provider here caches, so every inject call builds a fresh presenter.
 */
package com.jalvolix.ui.moduletec.resources;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResourcesComponent implements ResourcesComponent {
  private MembersInjector<ResourcesPresenter> resourcesPresenterMembersInjector;

  private Provider<ResourcesContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<ResourcesPresenter> resourcesPresenterProvider;

  private MembersInjector<ResourcesActivity> resourcesActivityMembersInjector;

  private DaggerResourcesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the providers handed to it, so the order of these steps matters. The view
   * and service providers and the presenter members injector must exist before the presenter
   * factory, and that factory before the activity injector. Reordering would pass null providers
   * along and fail later at get time.
   */
  private void initialize(final Builder builder) {

    this.resourcesPresenterMembersInjector =
        ResourcesPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        ResourcesModule_ProvideContractViewFactory.create(builder.resourcesModule);

    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);

    this.resourcesPresenterProvider =
        ResourcesPresenter_Factory.create(
            resourcesPresenterMembersInjector,
            provideContractViewProvider,
            getUserSystemServiceProvider);

    this.resourcesActivityMembersInjector =
        ResourcesActivity_MembersInjector.create(resourcesPresenterProvider);
  }

  @Override
  public void inject(ResourcesActivity activity) {
    resourcesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ResourcesModule resourcesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A builder missing either one throws IllegalStateException
     * naming the missing type, instead of building a half-wired component.
     */
    public ResourcesComponent build() {
      if (resourcesModule == null) {
        throw new IllegalStateException(ResourcesModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResourcesComponent(this);
    }

    public Builder resourcesModule(ResourcesModule resourcesModule) {
      this.resourcesModule = Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    /**
     * Setters reject null at once through checkNotNull, so build only has to catch dependencies
     * that were never set.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Wraps the app component as a Provider and asks it again on every get. A null UserSystemService
   * fails here with NullPointerException, not later inside the presenter.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService
      implements Provider<UserSystemService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserSystemService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
