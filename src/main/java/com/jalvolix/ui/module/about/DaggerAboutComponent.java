/*
 * A Dagger component that wires the About screen. The Builder requires an AboutModule and an
 * ApplicationComponent. Initialization links the view provider, a provider that reads
 * UserSystemService from the ApplicationComponent, the presenter factory, and the activity members
 * injector. Each inject() call therefore builds a new AboutPresenter from the module's view and
 * the application's service.
 */
package com.jalvolix.ui.module.about;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutComponent implements AboutComponent {
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private Provider<AboutContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private DaggerAboutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step uses providers created earlier in the method. The view and service providers must
   * exist before AboutPresenter_Factory, and that factory must exist before
   * AboutActivity_MembersInjector, or a null provider would be stored.
   */
  private void initialize(final Builder builder) {
    this.aboutPresenterMembersInjector = AboutPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        AboutModule_ProvideContractViewFactory.create(builder.aboutModule);

    // The service is not read here. This wrapper only keeps the ApplicationComponent and asks it
    // each time the presenter factory calls get().
    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);

    this.aboutPresenterProvider =
        AboutPresenter_Factory.create(
            aboutPresenterMembersInjector, provideContractViewProvider, getUserSystemServiceProvider);

    this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(aboutPresenterProvider);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  /**
   * A Provider that passes each get() through to ApplicationComponent.getUserSystemService, with
   * no caching of its own.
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
      // A null service from the ApplicationComponent fails here with a NullPointerException
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks throw IllegalStateException only when a
     * setter was never called. Both values must be present before initialize reads them.
     */
    public AboutComponent build() {
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
