/*
 * Wires the object graph for the unfinished-list screen. The Builder requires both an
 * UnFinishListModule and an ApplicationComponent. initialize() chains the providers: the view and
 * show type come from the module and the homework service from the application component. These
 * feed the presenter factory, whose provider in turn feeds the activity injector, so inject() sets
 * the activity's mPresenter from that chain. Nothing in initialize() wraps a provider in a caching
 * layer.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUnFinishListComponent implements UnFinishListComponent {
  private MembersInjector<UnFinishListPresenter> unFinishListPresenterMembersInjector;

  private Provider<UnFinishListContract.View> provideContractViewProvider;

  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<UnFinishListPresenter> unFinishListPresenterProvider;

  private MembersInjector<UnFinishListActivity> unFinishListActivityMembersInjector;

  private DaggerUnFinishListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Built first because the presenter factory below takes it as its first argument.
    this.unFinishListPresenterMembersInjector = UnFinishListPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        UnFinishListModule_ProvideContractViewFactory.create(builder.unFinishListModule);

    // Wraps the application component so that getHomeWorkService() is called only when a presenter
    // is actually built, not when the graph is set up.
    this.getHomeWorkServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService(
            builder.applicationComponent);

    this.provideShowTypeProvider =
        UnFinishListModule_ProvideShowTypeFactory.create(builder.unFinishListModule);

    // Argument order is view, service, show type, and it must match
    // UnFinishListPresenter_Factory.create; it differs from the order used by the
    // material-of-class presenter factory.
    this.unFinishListPresenterProvider =
        UnFinishListPresenter_Factory.create(
            unFinishListPresenterMembersInjector,
            provideContractViewProvider,
            getHomeWorkServiceProvider,
            provideShowTypeProvider);

    // The activity injector goes last because it depends on the fully built presenter provider.
    this.unFinishListActivityMembersInjector =
        UnFinishListActivity_MembersInjector.create(unFinishListPresenterProvider);
  }

  @Override
  public void inject(UnFinishListActivity activity) {
    unFinishListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UnFinishListModule unFinishListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The setters reject null through checkNotNull, so reaching either exception means that setter
     * was never called; the message names the missing class.
     */
    public UnFinishListComponent build() {
      if (unFinishListModule == null) {
        throw new IllegalStateException(UnFinishListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnFinishListComponent(this);
    }

    public Builder unFinishListModule(UnFinishListModule unFinishListModule) {
      this.unFinishListModule = Preconditions.checkNotNull(unFinishListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService implements Provider<HomeWorkService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getHomeWorkService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeWorkService get() {
      // A null service from the application component fails here with this message instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getHomeWorkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
