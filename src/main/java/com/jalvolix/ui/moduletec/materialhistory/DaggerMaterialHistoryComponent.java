/*
 * Builds the object graph that gives MaterialHistoryActivity its presenter. The Builder requires
 * both a MaterialHistoryModule and an ApplicationComponent. initialize then wires providers in
 * dependency order: the module's view and show-type providers, plus a provider that pulls
 * HomeWorkService from the application component, feed the presenter factory. That factory's
 * provider in turn feeds the activity's members injector, and inject hands the activity to that
 * injector.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMaterialHistoryComponent implements MaterialHistoryComponent {
  private MembersInjector<MaterialHistoryPresenter> materialHistoryPresenterMembersInjector;

  private MembersInjector<MaterialHistoryActivity> materialHistoryActivityMembersInjector;

  private Provider<MaterialHistoryContract.View> provideContractViewProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<MaterialHistoryPresenter> materialHistoryPresenterProvider;

  private DaggerMaterialHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because the presenter factory below takes it as an argument.
    this.materialHistoryPresenterMembersInjector =
        MaterialHistoryPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        MaterialHistoryModule_ProvideContractViewFactory.create(builder.materialHistoryModule);

    this.provideShowTypeProvider =
        MaterialHistoryModule_ProvideShowTypeFactory.create(builder.materialHistoryModule);

    // Asks the application component for the service on every get and rejects a null result with
    // Preconditions.checkNotNull, so a null service fails with a NullPointerException at injection
    // time rather than later inside the presenter.
    this.getHomeWorkServiceProvider =
        new Provider<HomeWorkService>() {
          // Copies the component reference out of the builder when this provider is created, so
          // later get calls read this field rather than the builder.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public HomeWorkService get() {
            return Preconditions.checkNotNull(
                applicationComponent.getHomeWorkService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // All four arguments were assigned above because their current values are passed now; moving
    // this statement earlier would hand the factory null references.
    this.materialHistoryPresenterProvider =
        MaterialHistoryPresenter_Factory.create(
            materialHistoryPresenterMembersInjector,
            provideContractViewProvider,
            provideShowTypeProvider,
            getHomeWorkServiceProvider);

    this.materialHistoryActivityMembersInjector =
        MaterialHistoryActivity_MembersInjector.create(materialHistoryPresenterProvider);
  }

  @Override
  public void inject(MaterialHistoryActivity materialHistoryActivity) {
    materialHistoryActivityMembersInjector.injectMembers(materialHistoryActivity);
  }

  public static final class Builder {
    private MaterialHistoryModule materialHistoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each missing dependency fails here with IllegalStateException naming its type, so a
     * component is never built half-configured.
     */
    public MaterialHistoryComponent build() {
      if (materialHistoryModule == null) {
        throw new IllegalStateException(
            MaterialHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMaterialHistoryComponent(this);
    }

    public Builder materialHistoryModule(MaterialHistoryModule materialHistoryModule) {
      // The setters reject null at once, so build's checks only catch a setter that was never
      // called.
      this.materialHistoryModule = Preconditions.checkNotNull(materialHistoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
