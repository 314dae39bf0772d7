/*
 * Wires LoginActivity's presenter. The Builder takes a LoginModule, which supplies the view, and
 * an ApplicationComponent, which supplies UserSystemService. initialize chains these into
 * providers that construct a LoginPresenter. Each inject call asks that chain for a new presenter
 * and assigns it to the activity field. Both builder inputs must be set before build, otherwise
 * build throws IllegalStateException.
 */
package com.jalvolix.ui.module.login;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones created above it. The presenter provider
   * uses the view and service providers, and the activity injector uses the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        LoginModule_ProvideContractViewFactory.create(builder.loginModule);

    // Reads the service from the application component on every get, not once at build time.
    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector,
            provideContractViewProvider,
            getUserSystemServiceProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Each call builds a fresh LoginPresenter, whose setup in turn calls setPresenter on the view.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails at build time, instead of at the first injection, when either dependency was not
     * supplied.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(
            LoginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null argument throws NullPointerException here, so the null checks in build only catch
      // setters that were never called.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Exposes the application component's service method as a Provider.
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
      // A null service from the application component is rejected here with NullPointerException,
      // at inject time.
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
