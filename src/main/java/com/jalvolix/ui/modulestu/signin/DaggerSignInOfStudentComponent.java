/*
 * Builds the object graph that supplies a sign-in presenter to the student sign-in activity. The
 * builder collects a module holding the view and an application component that supplies the
 * sign-in service. initialize chains providers so the presenter factory receives its members
 * injector, the view provider and the service provider, and the activity's members injector wraps
 * that presenter provider. inject then writes a presenter into the activity.
 */
package com.jalvolix.ui.modulestu.signin;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.SignInService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSignInOfStudentComponent implements SignInOfStudentComponent {
  private Provider<SignInOfStudentPresenter> signInOfStudentPresenterProvider;

  private MembersInjector<SignInOfStudentPresenter> signInOfStudentPresenterMembersInjector;

  private MembersInjector<SignInOfStudentActivity> signInOfStudentActivityMembersInjector;

  private Provider<SignInOfStudentContract.View> provideContractViewProvider;

  private Provider<SignInService> getSignInServiceProvider;

  private DaggerSignInOfStudentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created before the one that takes it. This gives the
   * presenter factory non-null arguments and gives the activity injector a ready presenter
   * provider.
   */
  private void initialize(final Builder builder) {
    this.signInOfStudentPresenterMembersInjector =
        SignInOfStudentPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        SignInOfStudentModule_ProvideContractViewFactory.create(builder.signInOfStudentModule);
    // The service is fetched from the application component on each get, not captured when the
    // component is built.
    this.getSignInServiceProvider = new SignInServiceProvider(builder.applicationComponent);
    this.signInOfStudentPresenterProvider =
        SignInOfStudentPresenter_Factory.create(
            signInOfStudentPresenterMembersInjector,
            provideContractViewProvider,
            getSignInServiceProvider);
    this.signInOfStudentActivityMembersInjector =
        SignInOfStudentActivity_MembersInjector.create(signInOfStudentPresenterProvider);
  }

  @Override
  public void inject(SignInOfStudentActivity signInOfStudentActivity) {
    signInOfStudentActivityMembersInjector.injectMembers(signInOfStudentActivity);
  }

  public static final class Builder {
    private SignInOfStudentModule signInOfStudentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required. A builder missing either one fails here with an
     * IllegalStateException naming the missing type, before any provider is wired.
     */
    public SignInOfStudentComponent build() {
      if (signInOfStudentModule == null) {
        throw new IllegalStateException(
            SignInOfStudentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInOfStudentComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull, so build's null check only catches a setter that
     * was never called.
     */
    public Builder signInOfStudentModule(SignInOfStudentModule signInOfStudentModule) {
      this.signInOfStudentModule = Preconditions.checkNotNull(signInOfStudentModule);
      return this;
    }

    /**
     * Same rule as the module setter: a null component fails here, not in build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class SignInServiceProvider implements Provider<SignInService> {
    private final ApplicationComponent applicationComponent;

    SignInServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * A null service from the application component fails here, at injection time, rather than
     * later inside the presenter.
     */
    @Override
    public SignInService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSignInService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
