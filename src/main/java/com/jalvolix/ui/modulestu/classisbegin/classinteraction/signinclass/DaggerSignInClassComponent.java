/*
 * Builds the object graph for the class sign-in screen. The Builder collects a SignInClassModule
 * and an ApplicationComponent, initialize chains providers built from them into a presenter
 * provider, and inject hands that provider's output to the activity's field. build refuses to
 * create the component until both inputs are set, and the providers are wired once, in dependency
 * order, when the component is constructed.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignInClassComponent implements SignInClassComponent {
  private MembersInjector<SignInClassPresenter> signInClassPresenterMembersInjector;

  private Provider<SignInClassContract.View> provideContractViewProvider;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private Provider<SignInClassPresenter> signInClassPresenterProvider;

  private MembersInjector<SignInClassActivity> signInClassActivityMembersInjector;

  private DaggerSignInClassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The presenter provider takes the view provider, the service provider and
   * the presenter members injector, and the activity injector takes the presenter provider, so
   * each must exist before the line that uses it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.signInClassPresenterMembersInjector = SignInClassPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        SignInClassModule_ProvideContractViewFactory.create(builder.signInClassModule);
    this.getOnClassingServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
            builder.applicationComponent);
    this.signInClassPresenterProvider =
        SignInClassPresenter_Factory.create(
            signInClassPresenterMembersInjector,
            provideContractViewProvider,
            getOnClassingServiceProvider);
    this.signInClassActivityMembersInjector =
        SignInClassActivity_MembersInjector.create(signInClassPresenterProvider);
  }

  /**
   * Each call sets the activity's mPresenter from the presenter provider; an activity passed as
   * null is rejected with a NullPointerException.
   */
  @Override
  public void inject(SignInClassActivity activity) {
    signInClassActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignInClassModule signInClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one raises IllegalStateException naming its class;
     * the setters already reject null through checkNotNull.
     */
    public SignInClassComponent build() {
      if (signInClassModule == null) {
        throw new IllegalStateException(SignInClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInClassComponent(this);
    }

    public Builder signInClassModule(SignInClassModule signInClassModule) {
      this.signInClassModule = Preconditions.checkNotNull(signInClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapter that reads the OnClassingService from the application component on every get, instead
   * of caching it, and fails if the component returns null.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService
      implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnClassingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
