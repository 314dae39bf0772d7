/*
 * Wires the classroom screen's object graph. A Builder collects a ClassRoomModule and an
 * ApplicationComponent, build() checks that both were set, and initialize() chains the providers:
 * the module supplies the view and class id, the application component supplies OnClassingService,
 * and all of these feed the presenter factory. inject() hands an activity to the activity members
 * injector, which was created with the presenter provider. Every provider is built once per
 * component, in dependency order.
 */
package com.jalvolix.ui.moduletec.classroom;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassRoomComponent implements ClassRoomComponent {
  private Provider<ClassRoomContract.View> provideContractViewProvider;

  private Provider<String> provideOnClassingIdProvider;

  private MembersInjector<ClassRoomPresenter> classRoomPresenterMembersInjector;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private Provider<ClassRoomPresenter> classRoomPresenterProvider;

  private MembersInjector<ClassRoomActivity> classRoomActivityMembersInjector;

  private DaggerClassRoomComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each field assigned is passed to a later step, so moving the presenter
   * provider above its inputs would hand it null providers.
   */
  private void initialize(final Builder builder) {

    this.classRoomPresenterMembersInjector = ClassRoomPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        ClassRoomModule_ProvideContractViewFactory.create(builder.classRoomModule);

    this.provideOnClassingIdProvider =
        ClassRoomModule_ProvideOnClassingIdFactory.create(builder.classRoomModule);

    // Adapts the parent component's getter to a Provider so that the presenter factory can take
    // the service like any other dependency.
    this.getOnClassingServiceProvider =
        new GetOnClassingServiceProvider(builder.applicationComponent);

    this.classRoomPresenterProvider =
        ClassRoomPresenter_Factory.create(
            classRoomPresenterMembersInjector,
            provideContractViewProvider,
            provideOnClassingIdProvider,
            getOnClassingServiceProvider);

    this.classRoomActivityMembersInjector =
        ClassRoomActivity_MembersInjector.create(classRoomPresenterProvider);
  }

  @Override
  public void inject(ClassRoomActivity activity) {
    classRoomActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassRoomModule classRoomModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters reject null, so the only unset case left is a setter that was never called;
     * each missing part is reported by its class's canonical name.
     */
    public ClassRoomComponent build() {
      if (classRoomModule == null) {
        throw new IllegalStateException(ClassRoomModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassRoomComponent(this);
    }

    public Builder classRoomModule(ClassRoomModule classRoomModule) {
      this.classRoomModule = Preconditions.checkNotNull(classRoomModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class GetOnClassingServiceProvider implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    GetOnClassingServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Rejects a null service from the application component at lookup time, so the presenter is
     * never constructed with one.
     */
    @Override
    public OnClassingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
