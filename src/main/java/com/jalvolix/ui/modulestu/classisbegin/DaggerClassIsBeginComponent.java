/*
 * Dagger component that injects ClassIsBeginActivity. A Builder takes a ClassIsBeginModule and the
 * app-wide ApplicationComponent, and the constructor wires providers from them. The module
 * supplies the view and the session id, and the application component supplies OnClassingService.
 * These feed the presenter factory, whose provider feeds the activity's members injector. inject
 * then hands the activity to that injector.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassIsBeginComponent implements ClassIsBeginComponent {
  private MembersInjector<ClassIsBeginActivity> classIsBeginActivityMembersInjector;

  private MembersInjector<ClassIsBeginPresenter> classIsBeginPresenterMembersInjector;

  private Provider<ClassIsBeginContract.View> provideContractViewProvider;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private Provider<String> provideOnClassingIdProvider;

  private Provider<ClassIsBeginPresenter> classIsBeginPresenterProvider;

  private DaggerClassIsBeginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.classIsBeginPresenterMembersInjector = ClassIsBeginPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        ClassIsBeginModule_ProvideContractViewFactory.create(builder.classIsBeginModule);
    this.getOnClassingServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(builder.applicationComponent);
    this.provideOnClassingIdProvider =
        ClassIsBeginModule_ProvideOnClassingIdFactory.create(builder.classIsBeginModule);
    this.classIsBeginPresenterProvider =
        ClassIsBeginPresenter_Factory.create(
            classIsBeginPresenterMembersInjector,
            provideContractViewProvider,
            getOnClassingServiceProvider,
            provideOnClassingIdProvider);
    this.classIsBeginActivityMembersInjector =
        ClassIsBeginActivity_MembersInjector.create(classIsBeginPresenterProvider);
  }

  @Override
  public void inject(ClassIsBeginActivity activity) {
    classIsBeginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Wraps the application component's getOnClassingService as a Provider and asks the component
   * again on each get.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService
      implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnClassingService get() {
      // A null service becomes a NullPointerException with this message instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ClassIsBeginModule classIsBeginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with an IllegalStateException that
     * names its class, before any wiring happens.
     */
    public ClassIsBeginComponent build() {
      if (classIsBeginModule == null) {
        throw new IllegalStateException(ClassIsBeginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassIsBeginComponent(this);
    }

    public Builder classIsBeginModule(ClassIsBeginModule classIsBeginModule) {
      // Null is rejected at once with a NullPointerException, so build sees an unset field only
      // when this setter was never called.
      this.classIsBeginModule = Preconditions.checkNotNull(classIsBeginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
