/*
 * Builds the discover screen's injection graph from a DiscoverModule, which supplies the view, and
 * an ApplicationComponent, which supplies a UserSystemService. initialize wires these into
 * DiscoverPresenter_Factory and gives that provider to the activity's members injector. As a
 * result, each inject(activity) call constructs a new DiscoverPresenter and assigns it to the
 * activity.
 */
package com.jalvolix.ui.module.discover;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiscoverComponent implements DiscoverComponent {
  private MembersInjector<DiscoverPresenter> discoverPresenterMembersInjector;

  private Provider<DiscoverContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<DiscoverPresenter> discoverPresenterProvider;

  private MembersInjector<DiscoverActivity> discoverActivityMembersInjector;

  private DaggerDiscoverComponent(Builder builder) {
    // This check is active only with assertions enabled; build has already rejected missing
    // inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.discoverPresenterMembersInjector = DiscoverPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        DiscoverModule_ProvideContractViewFactory.create(builder.discoverModule);

    // getUserSystemService is read again on every get. A null return fails here with
    // NullPointerException instead of reaching the presenter constructor.
    this.getUserSystemServiceProvider =
        new Provider<UserSystemService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserSystemService get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserSystemService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The members injector comes first, then the view and service providers in the order the
    // presenter constructor takes them.
    this.discoverPresenterProvider =
        DiscoverPresenter_Factory.create(
            discoverPresenterMembersInjector,
            provideContractViewProvider,
            getUserSystemServiceProvider);

    this.discoverActivityMembersInjector =
        DiscoverActivity_MembersInjector.create(discoverPresenterProvider);
  }

  @Override
  public void inject(DiscoverActivity discoverActivity) {
    discoverActivityMembersInjector.injectMembers(discoverActivity);
  }

  public static final class Builder {
    private DiscoverModule discoverModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component, so when both are missing the message
     * names only DiscoverModule.
     */
    public DiscoverComponent build() {
      if (discoverModule == null) {
        throw new IllegalStateException(DiscoverModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiscoverComponent(this);
    }

    /**
     * Null is refused immediately with NullPointerException, so build sees null only for inputs
     * that were never set.
     */
    public Builder discoverModule(DiscoverModule discoverModule) {
      this.discoverModule = Preconditions.checkNotNull(discoverModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
