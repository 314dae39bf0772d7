/*
 * Builds the object graph that injects PassWordActivity. The builder collects a PassWordModule and
 * an ApplicationComponent. initialize then wires the providers: the activity's injector asks the
 * presenter factory, which takes the view from the module and the UserSystemService from the
 * application component. None of these providers keeps an instance, so every injection builds a
 * new presenter. Both builder inputs must be set before build, or it throws.
 */
package com.jalvolix.ui.module.password;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPassWordComponent implements PassWordComponent {
  private MembersInjector<PassWordPresenter> passWordPresenterMembersInjector;

  private Provider<PassWordContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<PassWordPresenter> passWordPresenterProvider;

  private MembersInjector<PassWordActivity> passWordActivityMembersInjector;

  private DaggerPassWordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider takes the ones created above it, ending with the activity
   * injector that needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    // The presenter factory uses this to run member injection on each new presenter after its
    // constructor returns.
    this.passWordPresenterMembersInjector =
        PassWordPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        PassWordModule_ProvideContractViewFactory.create(builder.passWordModule);

    // Wraps the application component's getUserSystemService as a Provider, so the service is
    // fetched on each get rather than once at build time.
    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);

    this.passWordPresenterProvider =
        PassWordPresenter_Factory.create(
            passWordPresenterMembersInjector,
            provideContractViewProvider,
            getUserSystemServiceProvider);

    this.passWordActivityMembersInjector =
        PassWordActivity_MembersInjector.create(passWordPresenterProvider);
  }

  @Override
  public void inject(PassWordActivity passwordActivity) {
    passWordActivityMembersInjector.injectMembers(passwordActivity);
  }

  public static final class Builder {
    private PassWordModule passWordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing inputs are caught here and not in the setters. For example, calling build() with
     * only passWordModule set throws IllegalStateException naming ApplicationComponent.
     */
    public PassWordComponent build() {
      if (passWordModule == null) {
        throw new IllegalStateException(
            PassWordModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPassWordComponent(this);
    }

    /**
     * A null module is rejected at once by checkNotNull, before build is ever reached.
     */
    public Builder passWordModule(PassWordModule passWordModule) {
      this.passWordModule = Preconditions.checkNotNull(passWordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService
      implements Provider<UserSystemService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Fails fast with NullPointerException if the application component returns null for the
     * service.
     */
    @Override
    public UserSystemService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
