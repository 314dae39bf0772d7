/*
 * Wires the message screen's presenter into MessAgeActivity. The Builder needs both a
 * MessAgeModule, which supplies the view, and the ApplicationComponent, which supplies
 * UserSystemService; build fails fast if either is missing. initialize links the providers in
 * dependency order: the view and service providers feed the presenter factory, and that factory
 * feeds the activity's members injector. inject then sets the activity's presenter field from this
 * chain.
 */
package com.jalvolix.ui.module.message;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessAgeComponent implements MessAgeComponent {
  private MembersInjector<MessAgePresenter> messAgePresenterMembersInjector;

  private Provider<MessAgeContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<MessAgePresenter> messAgePresenterProvider;

  private MembersInjector<MessAgeActivity> messAgeActivityMembersInjector;

  private DaggerMessAgeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the factory that takes it, because the factories only store
   * the references they are handed at creation.
   */
  private void initialize(final Builder builder) {
    this.messAgePresenterMembersInjector = MessAgePresenter_MembersInjector.create();
    this.provideContractViewProvider =
        MessAgeModule_ProvideContractViewFactory.create(builder.messAgeModule);
    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);
    // No caching provider wraps this factory, so each injection builds a fresh presenter.
    this.messAgePresenterProvider =
        MessAgePresenter_Factory.create(
            messAgePresenterMembersInjector,
            provideContractViewProvider,
            getUserSystemServiceProvider);
    this.messAgeActivityMembersInjector =
        MessAgeActivity_MembersInjector.create(messAgePresenterProvider);
  }

  @Override
  public void inject(MessAgeActivity activity) {
    messAgeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Adapts the parent component's service method to a Provider. On every get, a null from
   * ApplicationComponent becomes a NullPointerException.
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
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MessAgeModule messAgeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MessAgeComponent build() {
      // A missing module is reported here, when build is called, with the name of the missing
      // type.
      if (messAgeModule == null) {
        throw new IllegalStateException(MessAgeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessAgeComponent(this);
    }

    public Builder messAgeModule(MessAgeModule messAgeModule) {
      // The setters reject null at once with a NullPointerException. Calling a setter twice keeps
      // the later value.
      this.messAgeModule = Preconditions.checkNotNull(messAgeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
