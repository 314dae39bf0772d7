/*
 * Implements RegisterComponent for the registration screen. Its Builder requires a RegisterModule
 * and an ApplicationComponent, initialize wires all providers once, and inject hands a
 * RegisterActivity to the activity's members injector. The module's view and phone providers and
 * the application component's UserSystemService flow into RegisterPresenter_Factory. The activity
 * injector then uses that factory's provider to fill the activity's presenter field.
 */
package com.jalvolix.ui.module.register;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<RegisterContract.View> provideRegisterContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<String> providePhoneProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before it is passed to the next create call, so the
   * presenter injector and its three inputs come before registerPresenterProvider, which comes
   * before the activity injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.registerPresenterMembersInjector = RegisterPresenter_MembersInjector.create();

    this.provideRegisterContractViewProvider =
        RegisterModule_ProvideRegisterContractViewFactory.create(builder.registerModule);

    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);

    this.providePhoneProvider = RegisterModule_ProvidePhoneFactory.create(builder.registerModule);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            registerPresenterMembersInjector,
            provideRegisterContractViewProvider,
            getUserSystemServiceProvider,
            providePhoneProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  /**
   * Adapts the parent component's getUserSystemService method into a Provider, so the service is
   * fetched from the ApplicationComponent on each get rather than at wiring time.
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
      // A null service from the parent component fails here with a NullPointerException carrying
      // this message instead of reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must be called before build; a missing one fails here with
     * IllegalStateException naming the class, while passing null to a setter fails earlier in
     * Preconditions.checkNotNull.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
