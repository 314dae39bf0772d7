/*
 * Builds the person screen's object graph once, in the constructor, and then uses it to inject
 * PerSonActivity. The Builder collects a PerSonModule and the ApplicationComponent. initialize
 * wires the providers in dependency order: the view comes from the module and the
 * UserSystemService from the application component. The presenter is built from both, plus its
 * members injector, and the activity injector is built from the presenter provider. inject only
 * delegates to that activity injector, so the builder's values are fixed once build returns.
 */
package com.jalvolix.ui.module.person;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPerSonComponent implements PerSonComponent {
  private Provider<PerSonContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  /**
   * The activity injector calls get() on this provider during each inject, which gives the
   * activity its presenter.
   */
  private Provider<PerSonPresenter> perSonPresenterProvider;

  private MembersInjector<PerSonPresenter> perSonPresenterMembersInjector;

  private MembersInjector<PerSonActivity> perSonActivityMembersInjector;

  private DaggerPerSonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.perSonPresenterMembersInjector = PerSonPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        PerSonModule_ProvideContractViewFactory.create(builder.perSonModule);

    // Adapts the application component's getter to a Provider. The component is captured from the
    // builder during initialization, and each get() asks it again. A null service fails with a
    // NullPointerException that carries the given message.
    this.getUserSystemServiceProvider =
        new Factory<UserSystemService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserSystemService get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserSystemService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must be assigned after the three providers it takes, because their current field values are
    // passed in here.
    this.perSonPresenterProvider =
        PerSonPresenter_Factory.create(
            perSonPresenterMembersInjector,
            provideContractViewProvider,
            getUserSystemServiceProvider);

    // Built last because it needs the presenter provider from the step above.
    this.perSonActivityMembersInjector =
        PerSonActivity_MembersInjector.create(perSonPresenterProvider);
  }

  @Override
  public void inject(PerSonActivity activity) {
    perSonActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PerSonModule perSonModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails with an IllegalStateException that names
     * its class, and this happens before any wiring runs.
     */
    public PerSonComponent build() {
      if (perSonModule == null) {
        throw new IllegalStateException(PerSonModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPerSonComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException and returns the same builder so calls can
     * be chained.
     */
    public Builder perSonModule(PerSonModule perSonModule) {
      this.perSonModule = Preconditions.checkNotNull(perSonModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
