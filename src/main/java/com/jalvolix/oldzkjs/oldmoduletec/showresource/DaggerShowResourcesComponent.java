/*
 * Wires the show-resources screen's object graph. The nested Builder collects a module and an
 * application component, and it refuses to build until both are set. initialize then chains
 * providers so that injecting the activity creates a presenter from the module's view. The order
 * of the providers matters, because each later provider is built from the earlier ones, ending
 * with the activity injector that inject delegates to.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShowResourcesComponent implements ShowResourcesComponent {
  private MembersInjector<ShowResourcesActivity> showResourcesActivityMembersInjector;

  private Provider<ShowResourcesContract.View> provideContractViewProvider;

  private MembersInjector<ShowResourcesPresenter> showResourcesPresenterMembersInjector;

  private Provider<ShowResourcesPresenter> showResourcesPresenterProvider;

  /**
   * Reachable only through Builder.build, which has already checked that both dependencies are
   * non-null.
   */
  private DaggerShowResourcesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the providers bottom-up: the presenter's members injector and the view provider feed
   * the presenter factory, which in turn feeds the activity injector. Reordering these assignments
   * would hand null fields to the later create calls.
   */
  private void initialize(final Builder builder) {

    this.showResourcesPresenterMembersInjector = ShowResourcesPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        ShowResourcesModule_ProvideContractViewFactory.create(builder.showResourcesModule);

    this.showResourcesPresenterProvider =
        ShowResourcesPresenter_Factory.create(
            showResourcesPresenterMembersInjector, provideContractViewProvider);

    this.showResourcesActivityMembersInjector =
        ShowResourcesActivity_MembersInjector.create(showResourcesPresenterProvider);
  }

  @Override
  public void inject(ShowResourcesActivity mainActivity) {
    showResourcesActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private ShowResourcesModule showResourcesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing dependency, checking the module before
     * the application component.
     */
    public ShowResourcesComponent build() {
      if (showResourcesModule == null) {
        throw new IllegalStateException(
            ShowResourcesModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowResourcesComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, while build separately fails if this setter was
     * never called.
     */
    public Builder showResourcesModule(ShowResourcesModule showResourcesModule) {
      this.showResourcesModule = Preconditions.checkNotNull(showResourcesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
