/*
 * Wires the class-interaction screen's dependencies. The builder collects a module and an
 * application component, and build rejects either if it is missing. The constructor links the
 * providers once so that inject can later fill a ClassInteractionActivity. The view comes from the
 * module and the service from the application component; both feed the presenter factory, whose
 * provider is then given to the activity's injector.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassInteractionComponent implements ClassInteractionComponent {
  private MembersInjector<ClassInteractionPresenter> classInteractionPresenterMembersInjector;

  private Provider<ClassInteractionContract.View> provideContractViewProvider;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private Provider<ClassInteractionPresenter> classInteractionPresenterProvider;

  private MembersInjector<ClassInteractionActivity> classInteractionActivityMembersInjector;

  private DaggerClassInteractionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Fields are assigned in dependency order, since each later provider is built from earlier
    // fields; reordering would pass null into the factories.
    this.classInteractionPresenterMembersInjector =
        ClassInteractionPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        ClassInteractionModule_ProvideContractViewFactory.create(builder.classInteractionModule);

    // Adapts the application component's service accessor into a Provider, so the service is
    // fetched on each get rather than once here.
    this.getOnClassingServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
            builder.applicationComponent);

    this.classInteractionPresenterProvider =
        ClassInteractionPresenter_Factory.create(
            classInteractionPresenterMembersInjector,
            provideContractViewProvider,
            getOnClassingServiceProvider);

    this.classInteractionActivityMembersInjector =
        ClassInteractionActivity_MembersInjector.create(classInteractionPresenterProvider);
  }

  @Override
  public void inject(ClassInteractionActivity activity) {
    classInteractionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassInteractionModule classInteractionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here with an IllegalStateException naming its
     * class, rather than later during injection.
     */
    public ClassInteractionComponent build() {
      if (classInteractionModule == null) {
        throw new IllegalStateException(ClassInteractionModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassInteractionComponent(this);
    }

    public Builder classInteractionModule(ClassInteractionModule classInteractionModule) {
      // Null is rejected at the setter, so the null checks in build only catch setters that were
      // never called.
      this.classInteractionModule = Preconditions.checkNotNull(classInteractionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService
      implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Asks the application component again on every call and throws if it returns null.
     */
    @Override
    public OnClassingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
