/*
 * Wires the homework selection screen and injects its activity. The Builder needs both a
 * SelectHomeWorkModule and an ApplicationComponent before build. initialize then chains module
 * factories for the view and show type with an adapter that fetches HomeWorkService from the
 * application component. These feed a presenter factory, which also receives the presenter's
 * member injector. The activity injector finally takes its presenter from that factory, and inject
 * is the only entry point.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectHomeWorkComponent implements SelectHomeWorkComponent {
  private MembersInjector<SelectHomeWorkPresenter> selectHomeWorkPresenterMembersInjector;

  private Provider<SelectHomeWorkContract.View> provideContractViewProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<SelectHomeWorkPresenter> selectHomeWorkPresenterProvider;

  private MembersInjector<SelectHomeWorkActivity> selectHomeWorkActivityMembersInjector;

  private DaggerSelectHomeWorkComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because the presenter factory below takes it alongside the three dependency
    // providers.
    this.selectHomeWorkPresenterMembersInjector =
        SelectHomeWorkPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        SelectHomeWorkModule_ProvideContractViewFactory.create(builder.selectHomeWorkModule);

    this.provideShowTypeProvider =
        SelectHomeWorkModule_ProvideShowTypeFactory.create(builder.selectHomeWorkModule);

    // The application component is not queried here; the service is fetched each time get() is
    // called.
    this.getHomeWorkServiceProvider =
        new ApplicationComponentGetHomeWorkServiceProvider(builder.applicationComponent);

    // The assignment order matters: the factory captures these provider references when created,
    // so moving this line above any of them would pass null.
    this.selectHomeWorkPresenterProvider =
        SelectHomeWorkPresenter_Factory.create(
            selectHomeWorkPresenterMembersInjector,
            provideContractViewProvider,
            provideShowTypeProvider,
            getHomeWorkServiceProvider);

    this.selectHomeWorkActivityMembersInjector =
        SelectHomeWorkActivity_MembersInjector.create(selectHomeWorkPresenterProvider);
  }

  @Override
  public void inject(SelectHomeWorkActivity selectHomeWorkActivity) {
    selectHomeWorkActivityMembersInjector.injectMembers(selectHomeWorkActivity);
  }

  public static final class Builder {
    private SelectHomeWorkModule selectHomeWorkModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required and there is no default module, so a missing setter call
     * fails here rather than during injection.
     */
    public SelectHomeWorkComponent build() {
      if (selectHomeWorkModule == null) {
        throw new IllegalStateException(
            SelectHomeWorkModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectHomeWorkComponent(this);
    }

    public Builder selectHomeWorkModule(SelectHomeWorkModule selectHomeWorkModule) {
      // Passing null throws immediately at set time, so build's checks catch only setters that
      // were never called.
      this.selectHomeWorkModule = Preconditions.checkNotNull(selectHomeWorkModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class ApplicationComponentGetHomeWorkServiceProvider
      implements Provider<HomeWorkService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentGetHomeWorkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * A null from the application component's getHomeWorkService is turned into a
     * NullPointerException with this message.
     */
    @Override
    public HomeWorkService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getHomeWorkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
