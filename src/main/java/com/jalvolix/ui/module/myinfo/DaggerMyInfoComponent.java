/*
 * Wires the my-info screen's object graph. The Builder collects a MyInfoModule and an
 * ApplicationComponent, and initialize chains providers so the presenter is built from the
 * module's view and the application's UserSystemService. inject then hands that presenter to an
 * activity. build requires both dependencies to be set, initialize runs once from the constructor,
 * and every inject call goes through the same provider chain.
 */
package com.jalvolix.ui.module.myinfo;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyInfoComponent implements MyInfoComponent {
  private Provider<MyInfoContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<MyInfoPresenter> myInfoPresenterProvider;

  private MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector;

  private MembersInjector<MyInfoActivity> myInfoActivityMembersInjector;

  private DaggerMyInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here. Each provider is created before the one that takes it as an argument, so
    // the presenter factory receives non-null view and service providers, and the activity
    // injector receives the presenter factory.
    this.myInfoPresenterMembersInjector = MyInfoPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        MyInfoModule_ProvideContractViewFactory.create(builder.myInfoModule);
    // The lookup is deferred to get(), so the service is fetched from the application component
    // each time a presenter is built rather than once here.
    this.getUserSystemServiceProvider =
        new ApplicationComponentGetUserSystemServiceProvider(builder.applicationComponent);
    this.myInfoPresenterProvider =
        MyInfoPresenter_Factory.create(
            myInfoPresenterMembersInjector,
            provideContractViewProvider,
            getUserSystemServiceProvider);
    this.myInfoActivityMembersInjector = MyInfoActivity_MembersInjector.create(myInfoPresenterProvider);
  }

  @Override
  public void inject(MyInfoActivity myInfoActivity) {
    myInfoActivityMembersInjector.injectMembers(myInfoActivity);
  }

  public static final class Builder {
    private MyInfoModule myInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MyInfoComponent build() {
      // Both checks run before construction, so a component never exists with a null module or
      // application component; the setters already reject a null argument.
      if (myInfoModule == null) {
        throw new IllegalStateException(MyInfoModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyInfoComponent(this);
    }

    public Builder myInfoModule(MyInfoModule myInfoModule) {
      this.myInfoModule = Preconditions.checkNotNull(myInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getter to a Provider. get() throws a NullPointerException
   * with the given message if the component returns null.
   */
  private static class ApplicationComponentGetUserSystemServiceProvider
      implements Provider<UserSystemService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentGetUserSystemServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserSystemService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
