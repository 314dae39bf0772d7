/*
 * Dagger component that builds a HomePresenter and injects it into HomeActivity. The presenter's
 * view and context come from HomeModule, and its home, user-system and classes services come from
 * ApplicationComponent. The Builder must receive both HomeModule and ApplicationComponent, or
 * build() throws. initialize links the providers once per component, so the presenter provider
 * reads the module and services only when inject asks for a presenter. Three small adapter classes
 * turn ApplicationComponent's getters into Providers and reject a null service.
 */
package com.jalvolix.ui.module.home;

import android.content.Context;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.HomeService;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private Provider<HomeContract.View> provideContractViewProvider;

  private Provider<Context> provideContextProvider;

  private Provider<HomeService> getHomeServiceProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<ClassesService> getClassesServiceProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * The assert only runs when assertions are enabled; build() has already checked both
   * dependencies.
   */
  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are built from the leaves up: first the module values and services, then the
    // presenter provider that uses them, then the activity injector that uses that.
    this.homePresenterMembersInjector = HomePresenter_MembersInjector.create();
    this.provideContractViewProvider =
        HomeModule_ProvideContractViewFactory.create(builder.homeModule);
    this.provideContextProvider = HomeModule_ProvideContextFactory.create(builder.homeModule);
    this.getHomeServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getHomeService(
            builder.applicationComponent);
    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);
    this.getClassesServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getClassesService(
            builder.applicationComponent);
    // The providers are passed in HomePresenter_Factory.create's parameter order: members
    // injector, view, context, then the home, user-system and classes services.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            homePresenterMembersInjector,
            provideContractViewProvider,
            provideContextProvider,
            getHomeServiceProvider,
            getUserSystemServiceProvider,
            getClassesServiceProvider);
    // HomeActivity's injector sets its @Inject presenter field from homePresenterProvider.
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either dependency was never set.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on a null module, so build()
     * only ever sees unset values, not null ones.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Looks up the service from ApplicationComponent each time get() is called, and throws
   * NullPointerException with the given message if it returns null.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getHomeService
      implements Provider<HomeService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getHomeService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getHomeService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class com_jalvolix_base_dagger_ApplicationComponent_getClassesService
      implements Provider<ClassesService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getClassesService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassesService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getClassesService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
