/*
 * Wires the unpublished-list screen: it builds providers for the contract view and the show type
 * from the screen module, a HomeWorkService provider backed by the application component, and from
 * these a presenter provider that the activity injector uses. The Builder must receive both the
 * module and the application component before build, and inject then fills the activity's
 * presenter field. All providers are created once per component, inside initialize.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUnPublishListComponent implements UnPublishListComponent {
  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<UnPublishListContract.View> provideContractViewProvider;

  private Provider<String> provideShowTypeProvider;

  private Provider<UnPublishListPresenter> unPublishListPresenterProvider;

  private MembersInjector<UnPublishListPresenter> unPublishListPresenterMembersInjector;

  private MembersInjector<UnPublishListActivity> unPublishListActivityMembersInjector;

  private DaggerUnPublishListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the factory or injector that takes it, so the
   * presenter provider gets non-null inputs and the activity injector the finished presenter
   * provider.
   */
  private void initialize(final Builder builder) {

    this.unPublishListPresenterMembersInjector = UnPublishListPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        UnPublishListModule_ProvideContractViewFactory.create(builder.unPublishListModule);

    this.provideShowTypeProvider =
        UnPublishListModule_ProvideShowTypeFactory.create(builder.unPublishListModule);

    // The service is fetched from the application component only when the provider is asked, on
    // each call.
    this.getHomeWorkServiceProvider =
        new ApplicationComponentHomeWorkServiceProvider(builder.applicationComponent);

    this.unPublishListPresenterProvider =
        UnPublishListPresenter_Factory.create(
            unPublishListPresenterMembersInjector,
            provideContractViewProvider,
            provideShowTypeProvider,
            getHomeWorkServiceProvider);

    this.unPublishListActivityMembersInjector =
        UnPublishListActivity_MembersInjector.create(unPublishListPresenterProvider);
  }

  @Override
  public void inject(UnPublishListActivity activity) {
    unPublishListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UnPublishListModule unPublishListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing dependency when either setter was
     * skipped.
     */
    public UnPublishListComponent build() {
      if (unPublishListModule == null) {
        throw new IllegalStateException(UnPublishListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnPublishListComponent(this);
    }

    public Builder unPublishListModule(UnPublishListModule unPublishListModule) {
      // Rejects null at once, so the check in build only catches a setter that was never called.
      this.unPublishListModule = Preconditions.checkNotNull(unPublishListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's service getter to a Provider, turning a null result into a
   * NullPointerException with a message.
   */
  private static class ApplicationComponentHomeWorkServiceProvider implements Provider<HomeWorkService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentHomeWorkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeWorkService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getHomeWorkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
