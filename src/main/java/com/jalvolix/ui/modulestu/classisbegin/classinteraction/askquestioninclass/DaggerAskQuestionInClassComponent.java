/*
 * Wires the ask-question screen. The Builder collects an AskQuestionInClassModule and an
 * ApplicationComponent, and build checks that both are present. initialize links providers into a
 * chain that ends in the activity's members injector: the view comes from the module, the
 * OnClassingService comes from the application component, and both feed the presenter factory.
 * inject hands the activity to that injector, which is where a presenter gets requested.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAskQuestionInClassComponent implements AskQuestionInClassComponent {
  private MembersInjector<AskQuestionInClassActivity> askQuestionInClassActivityMembersInjector;

  private MembersInjector<AskQuestionInClassPresenter> askQuestionInClassPresenterMembersInjector;

  private Provider<AskQuestionInClassPresenter> askQuestionInClassPresenterProvider;

  private Provider<AskQuestionInClassContract.View> provideContractViewProvider;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private DaggerAskQuestionInClassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before it is passed to the next create call.
   * Reordering these lines would make the presenter factory or the activity injector capture a
   * null reference.
   */
  private void initialize(final Builder builder) {
    this.askQuestionInClassPresenterMembersInjector =
        AskQuestionInClassPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        AskQuestionInClassModule_ProvideContractViewFactory.create(builder.askQuestionInClassModule);
    this.getOnClassingServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOnClassingServiceProvider(
            builder.applicationComponent);
    this.askQuestionInClassPresenterProvider =
        AskQuestionInClassPresenter_Factory.create(
            askQuestionInClassPresenterMembersInjector,
            provideContractViewProvider,
            getOnClassingServiceProvider);
    this.askQuestionInClassActivityMembersInjector =
        AskQuestionInClassActivity_MembersInjector.create(askQuestionInClassPresenterProvider);
  }

  @Override
  public void inject(AskQuestionInClassActivity activity) {
    askQuestionInClassActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null through checkNotNull, so a field is missing at build only when its
   * setter was never called. build then throws IllegalStateException naming the missing type.
   */
  public static final class Builder {
    private AskQuestionInClassModule askQuestionInClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AskQuestionInClassComponent build() {
      if (askQuestionInClassModule == null) {
        throw new IllegalStateException(
            AskQuestionInClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAskQuestionInClassComponent(this);
    }

    public Builder askQuestionInClassModule(AskQuestionInClassModule askQuestionInClassModule) {
      this.askQuestionInClassModule = Preconditions.checkNotNull(askQuestionInClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getOnClassingService into a Provider. It calls the method
   * afresh on each get and turns a null result into a NullPointerException with the given message.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getOnClassingServiceProvider
      implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOnClassingServiceProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnClassingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
