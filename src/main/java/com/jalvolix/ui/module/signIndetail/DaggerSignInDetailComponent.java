/*
 * Wires the sign-in detail screen together: the Builder collects the screen's module and the
 * application component, build() checks that both are set and constructs the component, and
 * initialize() turns them into providers. Each module value and the sign-in service get their own
 * provider. These feed the presenter provider, which in turn feeds the activity injector, so the
 * assignments follow the dependency order. Calling inject() pulls a presenter through that chain
 * and stores it in the activity.
 */
package com.jalvolix.ui.module.signIndetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.SignInService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignInDetailComponent implements SignInDetailComponent {
  private MembersInjector<SignInDetailActivity> signInDetailActivityMembersInjector;

  private Provider<SignInDetailPresenter> signInDetailPresenterProvider;

  private MembersInjector<SignInDetailPresenter> signInDetailPresenterMembersInjector;

  private Provider<SignInDetailContract.View> provideContractViewProvider;

  private Provider<SignInService> getSignInServiceProvider;

  private Provider<String> provideAttendIdProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<String> provideSignInClassNameProvider;

  private DaggerSignInDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: signInDetailPresenterProvider reads five fields set above it, and
   * the activity injector reads the presenter provider. Moving a line up would hand a null
   * provider to a create() call. None of these providers is wrapped in a caching provider here.
   */
  private void initialize(final Builder builder) {

    this.signInDetailPresenterMembersInjector =
        SignInDetailPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        SignInDetailModule_ProvideContractViewFactory.create(builder.signInDetailModule);

    this.getSignInServiceProvider =
        new SignInServiceProvider(builder.applicationComponent);

    this.provideAttendIdProvider =
        SignInDetailModule_ProvideAttendIdFactory.create(builder.signInDetailModule);

    this.provideClassIdProvider =
        SignInDetailModule_ProvideClassIdFactory.create(builder.signInDetailModule);

    this.provideSignInClassNameProvider =
        SignInDetailModule_ProvideSignInClassNameFactory.create(builder.signInDetailModule);

    // The arguments follow the presenter's @Inject constructor order (view, service, attend id,
    // class id, class name), preceded by the members injector that handles its @Inject method.
    this.signInDetailPresenterProvider =
        SignInDetailPresenter_Factory.create(
            signInDetailPresenterMembersInjector,
            provideContractViewProvider,
            getSignInServiceProvider,
            provideAttendIdProvider,
            provideClassIdProvider,
            provideSignInClassNameProvider);

    this.signInDetailActivityMembersInjector =
        SignInDetailActivity_MembersInjector.create(signInDetailPresenterProvider);
  }

  @Override
  public void inject(SignInDetailActivity activity) {
    // Each call fetches a presenter through the provider chain and assigns it to the activity's
    // mPresenter field.
    signInDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignInDetailModule signInDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming the
     * missing type, rather than later inside a provider.
     */
    public SignInDetailComponent build() {
      if (signInDetailModule == null) {
        throw new IllegalStateException(SignInDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInDetailComponent(this);
    }

    public Builder signInDetailModule(SignInDetailModule signInDetailModule) {
      // A null argument is rejected at once by checkNotNull, so a field can be unset but never
      // explicitly null.
      this.signInDetailModule = Preconditions.checkNotNull(signInDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the parent ApplicationComponent to a Provider. It asks the component for the service on
   * every get() and turns a null result into a NullPointerException.
   */
  private static class SignInServiceProvider implements Provider<SignInService> {
    private final ApplicationComponent applicationComponent;

    SignInServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SignInService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSignInService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
