/*
 * Wires the class material screen for injection. A Builder collects the screen's module and the
 * application component. initialize chains providers so that the module's view, class id and show
 * type, plus the application's HomeWorkService, feed the presenter factory, whose provider in turn
 * feeds the activity injector. inject then fills the activity's fields through that chain.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMaterialOfClassComponent implements MaterialOfClassComponent {
  private Provider<String> provideClassIdProvider;
  private Provider<String> provideShowTypeProvider;
  private Provider<MaterialOfClassContract.View> provideContractViewProvider;
  private Provider<HomeWorkService> getHomeWorkServiceProvider;
  private Provider<MaterialOfClassPresenter> materialOfClassPresenterProvider;
  private MembersInjector<MaterialOfClassPresenter> materialOfClassPresenterMembersInjector;
  private MembersInjector<MaterialOfClassActivity> materialOfClassActivityMembersInjector;

  /**
   * Reached only from Builder.build, after both dependencies have been checked.
   */
  private DaggerMaterialOfClassComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must exist before the presenter factory and the activity
   * injector that take it are created.
   */
  private void initialize(final Builder builder) {

    this.materialOfClassPresenterMembersInjector =
        MaterialOfClassPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        MaterialOfClassModule_ProvideContractViewFactory.create(builder.materialOfClassModule);
    this.provideClassIdProvider =
        MaterialOfClassModule_ProvideClassIdFactory.create(builder.materialOfClassModule);
    this.provideShowTypeProvider =
        MaterialOfClassModule_ProvideShowTypeFactory.create(builder.materialOfClassModule);
    // Reads the service from the application component on each get() and turns a null result into
    // a NullPointerException with this message.
    this.getHomeWorkServiceProvider =
        new Provider<HomeWorkService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public HomeWorkService get() {
            return Preconditions.checkNotNull(
                applicationComponent.getHomeWorkService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The members injector is passed in so that, once the presenter is constructed, its @Inject
    // method setupListeners also runs.
    this.materialOfClassPresenterProvider =
        MaterialOfClassPresenter_Factory.create(
            materialOfClassPresenterMembersInjector,
            provideContractViewProvider,
            provideClassIdProvider,
            provideShowTypeProvider,
            getHomeWorkServiceProvider);
    this.materialOfClassActivityMembersInjector =
        MaterialOfClassActivity_MembersInjector.create(materialOfClassPresenterProvider);
  }

  /**
   * Runs the activity injector, which sets the activity's mPresenter field.
   */
  @Override
  public void inject(MaterialOfClassActivity materialOfClassActivity) {
    materialOfClassActivityMembersInjector.injectMembers(materialOfClassActivity);
  }

  public static final class Builder {
    private MaterialOfClassModule materialOfClassModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming whichever dependency was not set, checking the
     * module first.
     */
    public MaterialOfClassComponent build() {
      if (materialOfClassModule == null) {
        throw new IllegalStateException(
            MaterialOfClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMaterialOfClassComponent(this);
    }

    /**
     * Both setters reject null at once through checkNotNull, so build only sees null for a setter
     * that was never called.
     */
    public Builder materialOfClassModule(MaterialOfClassModule materialOfClassModule) {
      this.materialOfClassModule = Preconditions.checkNotNull(materialOfClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
