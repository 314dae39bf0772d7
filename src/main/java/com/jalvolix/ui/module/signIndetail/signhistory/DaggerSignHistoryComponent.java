/*
 * Wires the sign-history screen. initialize() builds a provider for each dependency, combines the
 * view, the sign-in service and the two id providers into a presenter provider, and feeds that
 * into the activity's members injector. The view and ids come from SignHistoryModule and the
 * service comes from ApplicationComponent. Both must be given to the Builder before build().
 * inject() then assigns a presenter to the activity.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.SignInService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignHistoryComponent implements SignHistoryComponent {
  private Provider<SignHistoryContract.View> provideContractViewProvider;

  private Provider<SignInService> getSignInServiceProvider;

  private Provider<String> provideAttendIdProvider;

  private Provider<String> provideClassIdProvider;

  private MembersInjector<SignHistoryPresenter> signHistoryPresenterMembersInjector;

  /**
   * This provider is not wrapped in any caching provider, so each get(), and therefore each
   * inject() call, builds a new presenter.
   */
  private Provider<SignHistoryPresenter> signHistoryPresenterProvider;

  private MembersInjector<SignHistoryActivity> signHistoryActivityMembersInjector;

  private DaggerSignHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter provider and the activity injector receive their dependencies when they are
    // created, so those fields must be assigned first; reordering these steps would pass null
    // fields.
    this.signHistoryPresenterMembersInjector = SignHistoryPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        SignHistoryModule_ProvideContractViewFactory.create(builder.signHistoryModule);
    this.getSignInServiceProvider =
        new ApplicationComponentSignInServiceProvider(builder.applicationComponent);
    this.provideAttendIdProvider =
        SignHistoryModule_ProvideAttendIdFactory.create(builder.signHistoryModule);
    this.provideClassIdProvider =
        SignHistoryModule_ProvideClassIdFactory.create(builder.signHistoryModule);
    this.signHistoryPresenterProvider =
        SignHistoryPresenter_Factory.create(
            signHistoryPresenterMembersInjector,
            provideContractViewProvider,
            getSignInServiceProvider,
            provideAttendIdProvider,
            provideClassIdProvider);
    this.signHistoryActivityMembersInjector =
        SignHistoryActivity_MembersInjector.create(signHistoryPresenterProvider);
  }

  @Override
  public void inject(SignHistoryActivity activity) {
    signHistoryActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignHistoryModule signHistoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing piece. The setters already
     * reject null, so a null field here means that setter was never called.
     */
    public SignHistoryComponent build() {
      if (signHistoryModule == null) {
        throw new IllegalStateException(SignHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignHistoryComponent(this);
    }

    public Builder signHistoryModule(SignHistoryModule signHistoryModule) {
      this.signHistoryModule = Preconditions.checkNotNull(signHistoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class ApplicationComponentSignInServiceProvider
      implements Provider<SignInService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSignInServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Asks the application component on every call rather than caching the result, and turns a
     * null service into a NullPointerException.
     */
    @Override
    public SignInService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSignInService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
