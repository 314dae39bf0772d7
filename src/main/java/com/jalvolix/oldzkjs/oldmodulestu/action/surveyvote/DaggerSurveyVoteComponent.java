/*
 * Dagger component that wires the survey-vote screen. initialize() chains providers from the
 * module's view, through the presenter factory, to the activity's members injector, and inject()
 * runs that chain against an activity. The nested Builder collects the module and the application
 * component, and build() stops unless both were set. Providers are created once per component,
 * while each inject() call asks the presenter factory for a presenter.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSurveyVoteComponent implements SurveyVoteComponent {
  private Provider<SurveyVoteContract.View> provideContractViewProvider;

  private Provider<SurveyVotePresenter> surveyVotePresenterProvider;

  private MembersInjector<SurveyVotePresenter> surveyVotePresenterMembersInjector;

  private MembersInjector<SurveyVoteActivity> surveyVoteActivityMembersInjector;

  private DaggerSurveyVoteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from ones created on earlier lines, so moving a line above its inputs
   * would pass null into a create() call.
   */
  private void initialize(final Builder builder) {

    this.surveyVotePresenterMembersInjector = SurveyVotePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        SurveyVoteModule_ProvideContractViewFactory.create(builder.surveyVoteModule);

    this.surveyVotePresenterProvider =
        SurveyVotePresenter_Factory.create(
            surveyVotePresenterMembersInjector, provideContractViewProvider);

    this.surveyVoteActivityMembersInjector =
        SurveyVoteActivity_MembersInjector.create(surveyVotePresenterProvider);
  }

  @Override
  public void inject(SurveyVoteActivity surveyVoteActivity) {
    // Fills the activity's @Inject field with a presenter obtained from the chain built in
    // initialize().
    surveyVoteActivityMembersInjector.injectMembers(surveyVoteActivity);
  }

  public static final class Builder {
    private SurveyVoteModule surveyVoteModule;

    /**
     * build() requires this because the component declares ApplicationComponent as a dependency.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public SurveyVoteComponent build() {
      // The setters reject null through checkNotNull, so a null field here means that setter was
      // never called.
      if (surveyVoteModule == null) {
        throw new IllegalStateException(SurveyVoteModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSurveyVoteComponent(this);
    }

    public Builder surveyVoteModule(SurveyVoteModule surveyVoteModule) {
      this.surveyVoteModule = Preconditions.checkNotNull(surveyVoteModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
