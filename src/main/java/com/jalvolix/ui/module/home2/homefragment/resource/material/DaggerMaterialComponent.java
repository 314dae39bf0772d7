/*
 * Implements MaterialComponent by wiring its providers once, in the constructor. The presenter
 * factory combines three inputs: the view and course id from MaterialModule, and the
 * MaterialService obtained through ApplicationComponent. The activity injector then takes
 * presenters from that factory. The Builder requires both the module and the application component
 * before it will build.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.MaterialService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMaterialComponent implements MaterialComponent {
  private Provider<MaterialContract.View> provideContractViewProvider;

  private Provider<MaterialService> getMaterialServiceProvider;

  private Provider<String> provideCourseIdProvider;

  private Provider<MaterialPresenter> materialPresenterProvider;

  private MembersInjector<MaterialPresenter> materialPresenterMembersInjector;

  private MembersInjector<MaterialActivity> materialActivityMembersInjector;

  private DaggerMaterialComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order. The presenter factory needs the view, service and course-id
   * providers plus the presenter members injector, and the activity injector needs the presenter
   * provider. Reordering these assignments would pass null providers into the factories.
   */
  private void initialize(final Builder builder) {

    this.materialPresenterMembersInjector = MaterialPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        MaterialModule_ProvideContractViewFactory.create(builder.materialModule);

    this.getMaterialServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getMaterialService(
            builder.applicationComponent);

    this.provideCourseIdProvider =
        MaterialModule_ProvideCourseIdFactory.create(builder.materialModule);

    this.materialPresenterProvider =
        MaterialPresenter_Factory.create(
            materialPresenterMembersInjector,
            provideContractViewProvider,
            getMaterialServiceProvider,
            provideCourseIdProvider);

    this.materialActivityMembersInjector =
        MaterialActivity_MembersInjector.create(materialPresenterProvider);
  }

  /**
   * This sets activity.mPresenter through the activity's members injector.
   */
  @Override
  public void inject(MaterialActivity activity) {
    materialActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MaterialModule materialModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module or application component fails here with an IllegalStateException that
     * names the missing type.
     */
    public MaterialComponent build() {
      if (materialModule == null) {
        throw new IllegalStateException(MaterialModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMaterialComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null right away, so a null argument fails at this setter
     * rather than later.
     */
    public Builder materialModule(MaterialModule materialModule) {
      this.materialModule = Preconditions.checkNotNull(materialModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the ApplicationComponent's getMaterialService method into a Provider, so the presenter
   * factory can consume it.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getMaterialService
      implements Provider<MaterialService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getMaterialService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MaterialService get() {
      // The component method is called on every get(). A null result throws NullPointerException
      // with the message given here.
      return Preconditions.checkNotNull(
          applicationComponent.getMaterialService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
