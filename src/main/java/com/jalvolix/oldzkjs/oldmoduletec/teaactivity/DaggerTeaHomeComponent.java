/*
 * Implements TeaHomeComponent by chaining providers. The Builder collects a TeaHomeModule and an
 * ApplicationComponent, and build() fails if either is missing. initialize() then wires the
 * module's view factory and the application's AttendService into a presenter factory, which feeds
 * the activity's members injector. inject() fills a TeaHomeActivity through that chain, so each
 * call creates a fresh TeaHomePresenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeaHomeComponent implements TeaHomeComponent {
  private MembersInjector<TeaHomePresenter> teaHomePresenterMembersInjector;

  private Provider<TeaHomeContract.View> provideContractViewProvider;

  private Provider<AttendService> getAttendServiceProvider;

  private Provider<TeaHomePresenter> teaHomePresenterProvider;

  private MembersInjector<TeaHomeActivity> teaHomeActivityMembersInjector;

  private DaggerTeaHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each provider is built from ones assigned above it. Moving the
   * presenter factory before the view or service providers would pass null into its constructor.
   */
  private void initialize(final Builder builder) {
    this.teaHomePresenterMembersInjector =
        TeaHomePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        TeaHomeModule_ProvideContractViewFactory.create(builder.teaHomeModule);

    // The service is fetched from the application component each time get() is called, not
    // captured once here.
    this.getAttendServiceProvider =
        new AttendServiceProvider(builder.applicationComponent);

    this.teaHomePresenterProvider =
        TeaHomePresenter_Factory.create(
            teaHomePresenterMembersInjector, provideContractViewProvider, getAttendServiceProvider);

    this.teaHomeActivityMembersInjector =
        TeaHomeActivity_MembersInjector.create(teaHomePresenterProvider);
  }

  @Override
  public void inject(TeaHomeActivity activity) {
    teaHomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TeaHomeModule teaHomeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. The setters already refuse null, so these checks catch only
     * a setter that was never called.
     */
    public TeaHomeComponent build() {
      if (teaHomeModule == null) {
        throw new IllegalStateException(TeaHomeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeaHomeComponent(this);
    }

    public Builder teaHomeModule(TeaHomeModule teaHomeModule) {
      this.teaHomeModule = Preconditions.checkNotNull(teaHomeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class AttendServiceProvider implements Provider<AttendService> {
    private final ApplicationComponent applicationComponent;

    AttendServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttendService get() {
      // A null service from the application component is rejected here with a NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(applicationComponent.getAttendService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
