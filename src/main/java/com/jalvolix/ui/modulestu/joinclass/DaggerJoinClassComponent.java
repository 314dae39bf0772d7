/*
 * Wires the join-class screen. A Builder collects the JoinClassModule and the
 * ApplicationComponent, and initialize chains providers so that injecting a JoinClassActivity
 * builds a JoinClassPresenter. That presenter gets the module's view and the application's
 * ClassesService. The presenter provider is given the presenter's members injector, and the
 * activity injector stores the presenter it yields in the activity's field.
 */
package com.jalvolix.ui.modulestu.joinclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerJoinClassComponent implements JoinClassComponent {
  private Provider<ClassesService> getClassesServiceProvider;

  private Provider<JoinClassContract.View> provideContractViewProvider;

  private Provider<JoinClassPresenter> joinClassPresenterProvider;

  private MembersInjector<JoinClassPresenter> joinClassPresenterMembersInjector;

  private MembersInjector<JoinClassActivity> joinClassActivityMembersInjector;

  private DaggerJoinClassComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones created above it. The presenter factory must
   * follow the view and service providers, and the activity injector must follow the presenter
   * provider.
   */
  private void initialize(final Builder builder) {

    this.joinClassPresenterMembersInjector =
        JoinClassPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        JoinClassModule_ProvideContractViewFactory.create(builder.joinClassModule);

    this.getClassesServiceProvider =
        new GetClassesServiceProvider(builder.applicationComponent);

    this.joinClassPresenterProvider =
        JoinClassPresenter_Factory.create(
            joinClassPresenterMembersInjector,
            provideContractViewProvider,
            getClassesServiceProvider);

    this.joinClassActivityMembersInjector =
        JoinClassActivity_MembersInjector.create(joinClassPresenterProvider);
  }

  @Override
  public void inject(JoinClassActivity joinClassActivity) {
    joinClassActivityMembersInjector.injectMembers(joinClassActivity);
  }

  public static final class Builder {
    private JoinClassModule joinClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required; building without either fails at once with an
     * IllegalStateException naming the missing type, before any provider is wired.
     */
    public JoinClassComponent build() {
      if (joinClassModule == null) {
        throw new IllegalStateException(JoinClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJoinClassComponent(this);
    }

    /**
     * A null module is rejected here by checkNotNull rather than later at build time.
     */
    public Builder joinClassModule(JoinClassModule joinClassModule) {
      this.joinClassModule = Preconditions.checkNotNull(joinClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the ApplicationComponent's getClassesService method to a Provider. The method is called
   * on every get, and a null result throws with the message below.
   */
  private static class GetClassesServiceProvider implements Provider<ClassesService> {
    private final ApplicationComponent applicationComponent;

    GetClassesServiceProvider(ApplicationComponent applicationComponent) {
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
