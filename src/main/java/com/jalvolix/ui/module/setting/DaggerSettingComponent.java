/*
 * Dagger component that wires SettingActivity. Its builder requires a SettingModule, which
 * supplies the view, and an ApplicationComponent, which supplies UserSystemService. initialize
 * chains these providers so that SettingPresenter_Factory can build a presenter from the view, the
 * service and a member injector that calls setupListeners. inject then passes the activity to
 * SettingActivity_MembersInjector, which sets the activity's mPresenter from that presenter
 * provider.
 */
package com.jalvolix.ui.module.setting;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSettingComponent implements SettingComponent {
  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private Provider<SettingContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from the fields assigned above it, so moving a line
   * upward would pass a still-null field into a factory.
   */
  private void initialize(final Builder builder) {

    this.settingPresenterMembersInjector =
        SettingPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        SettingModule_ProvideContractViewFactory.create(builder.settingModule);

    // Adapts the parent component's getter to a Provider, so the service is fetched from
    // ApplicationComponent on each get.
    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);

    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            settingPresenterMembersInjector,
            provideContractViewProvider,
            getUserSystemServiceProvider);

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. If either is missing, this throws IllegalStateException
     * naming the class, instead of failing later inside a provider.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(
            SettingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * A null module is rejected right away by checkNotNull rather than at build time.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    /**
     * A null parent component is likewise rejected right away.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges ApplicationComponent.getUserSystemService into the Provider shape that the presenter
   * factory expects.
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
      // A null service from the parent component becomes an immediate NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
