/*
 * Wires the edit-material screen's objects together. A Builder collects the module and the
 * application component, and build() refuses to go on unless both are set. initialize() then
 * chains providers so that the presenter factory receives the view, three strings from the module,
 * and a HomeWorkService pulled from the application component. inject() hands the activity to a
 * members injector that asks the presenter provider for its value.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditPublishMaterialComponent implements EditPublishMaterialComponent {
  private Provider<EditPublishMaterialContract.View> provideContractViewProvider;

  private MembersInjector<EditPublishMaterialPresenter> editPublishMaterialPresenterMembersInjector;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<String> providePracticeIdProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<EditPublishMaterialPresenter> editPublishMaterialPresenterProvider;

  private MembersInjector<EditPublishMaterialActivity> editPublishMaterialActivityMembersInjector;

  private DaggerEditPublishMaterialComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is captured by reference when the next one is created, so it must be assigned
   * first. The presenter factory takes the five providers and the members injector, and the
   * activity injector takes the presenter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.editPublishMaterialPresenterMembersInjector =
        EditPublishMaterialPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        EditPublishMaterialModule_ProvideContractViewFactory.create(builder.editPublishMaterialModule);

    this.provideShowTypeProvider =
        EditPublishMaterialModule_ProvideShowTypeFactory.create(builder.editPublishMaterialModule);

    this.providePracticeIdProvider =
        EditPublishMaterialModule_ProvidePracticeIdFactory.create(builder.editPublishMaterialModule);

    this.providePracticePlanIdProvider =
        EditPublishMaterialModule_ProvidePracticePlanIdFactory.create(
            builder.editPublishMaterialModule);

    // The service is read from the application component on each get() and is not cached here. A
    // null result makes Preconditions.checkNotNull throw a NullPointerException with the message
    // below.
    this.getHomeWorkServiceProvider =
        new Provider<HomeWorkService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public HomeWorkService get() {
            return Preconditions.checkNotNull(
                applicationComponent.getHomeWorkService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.editPublishMaterialPresenterProvider =
        EditPublishMaterialPresenter_Factory.create(
            editPublishMaterialPresenterMembersInjector,
            provideContractViewProvider,
            provideShowTypeProvider,
            providePracticeIdProvider,
            providePracticePlanIdProvider,
            getHomeWorkServiceProvider);

    this.editPublishMaterialActivityMembersInjector =
        EditPublishMaterialActivity_MembersInjector.create(editPublishMaterialPresenterProvider);
  }

  @Override
  public void inject(EditPublishMaterialActivity editPublishMaterialActivity) {
    editPublishMaterialActivityMembersInjector.injectMembers(editPublishMaterialActivity);
  }

  public static final class Builder {
    private EditPublishMaterialModule editPublishMaterialModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both the module and the application component are required. A missing one fails here with an
     * IllegalStateException naming its class, not later inside a provider.
     */
    public EditPublishMaterialComponent build() {
      if (editPublishMaterialModule == null) {
        throw new IllegalStateException(
            EditPublishMaterialModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditPublishMaterialComponent(this);
    }

    /**
     * Null is rejected at once, so each builder field is either unset or non-null.
     */
    public Builder editPublishMaterialModule(EditPublishMaterialModule editPublishMaterialModule) {
      this.editPublishMaterialModule = Preconditions.checkNotNull(editPublishMaterialModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
