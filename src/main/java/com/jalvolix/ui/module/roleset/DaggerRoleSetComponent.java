/*
 * Wires the role-set screen together. The Builder collects a RoleSetModule and an
 * ApplicationComponent, and build() refuses to continue if either is missing. initialize then
 * chains the providers, so that RoleSetPresenter receives the module's view and the application's
 * UserSystemService. inject() passes RoleSetActivity to a members injector, which sets its
 * mPresenter. Nothing here caches a presenter, so each injection creates a new one.
 */
package com.jalvolix.ui.module.roleset;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRoleSetComponent implements RoleSetComponent {
  private MembersInjector<RoleSetActivity> roleSetActivityMembersInjector;

  private MembersInjector<RoleSetPresenter> roleSetPresenterMembersInjector;

  private Provider<RoleSetContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<RoleSetPresenter> roleSetPresenterProvider;

  private DaggerRoleSetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider is built from earlier ones: the presenter factory
   * needs the members injector, the view provider and the service provider, and the activity
   * injector needs the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.roleSetPresenterMembersInjector = RoleSetPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        RoleSetModule_ProvideContractViewFactory.create(builder.roleSetModule);
    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);
    this.roleSetPresenterProvider =
        RoleSetPresenter_Factory.create(
            roleSetPresenterMembersInjector,
            provideContractViewProvider,
            getUserSystemServiceProvider);
    this.roleSetActivityMembersInjector =
        RoleSetActivity_MembersInjector.create(roleSetPresenterProvider);
  }

  @Override
  public void inject(RoleSetActivity mainActivity) {
    roleSetActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Adapts the ApplicationComponent's getUserSystemService method into a Provider; each get asks
   * the component again.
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
      // A null service fails at this point with a NullPointerException that carries this message,
      // instead of failing later inside the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RoleSetModule roleSetModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required; for example, leaving out applicationComponent throws an
     * IllegalStateException that names ApplicationComponent's canonical class name.
     */
    public RoleSetComponent build() {
      if (roleSetModule == null) {
        throw new IllegalStateException(RoleSetModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoleSetComponent(this);
    }

    public Builder roleSetModule(RoleSetModule roleSetModule) {
      // A null argument is rejected at once by checkNotNull, not later at build time.
      this.roleSetModule = Preconditions.checkNotNull(roleSetModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
