/*
 * Wires the offline screen's objects: the Builder collects an OffLineModule and an
 * ApplicationComponent, initialize chains providers so the presenter gets the module's view and
 * the application component's MaterialService, and inject hands a presenter to an OffLineActivity.
 * No provider keeps an instance, so each inject call constructs a new presenter.
 */
package com.jalvolix.ui.module.offline;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.MaterialService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOffLineComponent implements OffLineComponent {
  private Provider<MaterialService> getMaterialServiceProvider;

  private MembersInjector<OffLinePresenter> offLinePresenterMembersInjector;

  private Provider<OffLineContract.View> provideContractViewProvider;

  private Provider<OffLinePresenter> offLinePresenterProvider;

  private MembersInjector<OffLineActivity> offLineActivityMembersInjector;

  private DaggerOffLineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the factory that takes it, with the view and
   * service providers feeding the presenter factory and that factory feeding the activity
   * injector.
   */
  private void initialize(final Builder builder) {

    // The presenter factory applies this after it constructs a presenter, covering the presenter's
    // @Inject method setupListeners.
    this.offLinePresenterMembersInjector = OffLinePresenter_MembersInjector.create();

    this.provideContractViewProvider = OffLineModule_ProvideContractViewFactory.create(builder.offLineModule);

    // Adapts the parent component's getMaterialService to a Provider, so the service is asked for
    // on each get.
    this.getMaterialServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getMaterialService(
            builder.applicationComponent);

    this.offLinePresenterProvider =
        OffLinePresenter_Factory.create(
            offLinePresenterMembersInjector,
            provideContractViewProvider,
            getMaterialServiceProvider);

    this.offLineActivityMembersInjector =
        OffLineActivity_MembersInjector.create(offLinePresenterProvider);
  }

  @Override
  public void inject(OffLineActivity activity) {
    // Sets activity.mPresenter to a newly built presenter, which registers itself with the
    // fragment held by the module.
    offLineActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private OffLineModule offLineModule;

    private Builder() {}

    /**
     * Both dependencies are required; the module is checked first, and the IllegalStateException
     * names whichever one is unset.
     */
    public OffLineComponent build() {
      if (offLineModule == null) {
        throw new IllegalStateException(OffLineModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOffLineComponent(this);
    }

    public Builder offLineModule(OffLineModule offLineModule) {
      // A null module fails here with a NullPointerException rather than later in build.
      this.offLineModule = Preconditions.checkNotNull(offLineModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_jalvolix_base_dagger_ApplicationComponent_getMaterialService
      implements Provider<MaterialService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getMaterialService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MaterialService get() {
      // A null service from the application component makes get throw a NullPointerException.
      return Preconditions.checkNotNull(
          applicationComponent.getMaterialService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
