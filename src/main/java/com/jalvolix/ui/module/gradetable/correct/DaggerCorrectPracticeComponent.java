/*
 * Wires the correct-practice screen. The Builder requires a CorrectPracticeModule and an
 * ApplicationComponent, and construction turns them into a chain of providers. Module factories
 * supply the view, ids and score, and an adapter pulls UserSystemService from the application
 * component. The presenter factory combines these, and the activity's members injector receives
 * that presenter provider. inject(activity) is the component's single entry point and delegates to
 * that injector.
 */
package com.jalvolix.ui.module.gradetable.correct;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCorrectPracticeComponent implements CorrectPracticeComponent {
  private MembersInjector<CorrectPracticePresenter> correctPracticePresenterMembersInjector;

  private Provider<CorrectPracticePresenter> correctPracticePresenterProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  /**
   * Created last in initialize because it needs the presenter provider.
   */
  private MembersInjector<CorrectPracticeActivity> correctPracticeActivityMembersInjector;

  private Provider<CorrectPracticeContract.View> provideContractViewProvider;

  private Provider<String> providePracticeIdProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<String> provideMemberIdProvider;

  private Provider<Double> provideScoreProvider;

  private DaggerCorrectPracticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before the factory that takes it is created,
   * otherwise that factory would capture a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.correctPracticePresenterMembersInjector =
        CorrectPracticePresenter_MembersInjector.create();
    this.provideContractViewProvider =
        CorrectPracticeModule_ProvideContractViewFactory.create(builder.correctPracticeModule);
    this.providePracticeIdProvider =
        CorrectPracticeModule_ProvidePracticeIdFactory.create(builder.correctPracticeModule);
    this.providePracticePlanIdProvider =
        CorrectPracticeModule_ProvidePracticePlanIdFactory.create(builder.correctPracticeModule);
    this.provideClassIdProvider =
        CorrectPracticeModule_ProvideClassIdFactory.create(builder.correctPracticeModule);
    this.provideMemberIdProvider =
        CorrectPracticeModule_ProvideMemberIdFactory.create(builder.correctPracticeModule);
    this.provideScoreProvider =
        CorrectPracticeModule_ProvideScoreFactory.create(builder.correctPracticeModule);
    // Wraps the application component so the service is fetched only when a presenter is built,
    // not here.
    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(
            builder.applicationComponent);
    this.correctPracticePresenterProvider =
        CorrectPracticePresenter_Factory.create(
            correctPracticePresenterMembersInjector,
            provideContractViewProvider,
            providePracticeIdProvider,
            providePracticePlanIdProvider,
            provideClassIdProvider,
            provideMemberIdProvider,
            provideScoreProvider,
            getUserSystemServiceProvider);
    this.correctPracticeActivityMembersInjector =
        CorrectPracticeActivity_MembersInjector.create(correctPracticePresenterProvider);
  }

  /**
   * Usable only after build(), which guarantees that both dependencies exist.
   */
  @Override
  public void inject(CorrectPracticeActivity activity) {
    correctPracticeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Turns the application component's getUserSystemService method into a Provider; a null service
   * makes get() throw NullPointerException.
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
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two dependencies; each field stays null until its setter is called.
   */
  public static final class Builder {
    private CorrectPracticeModule correctPracticeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies must be set, or build throws IllegalStateException naming the missing
     * class; the module is checked first.
     */
    public CorrectPracticeComponent build() {
      if (correctPracticeModule == null) {
        throw new IllegalStateException(
            CorrectPracticeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCorrectPracticeComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, not later in build.
     */
    public Builder correctPracticeModule(CorrectPracticeModule correctPracticeModule) {
      this.correctPracticeModule = Preconditions.checkNotNull(correctPracticeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
