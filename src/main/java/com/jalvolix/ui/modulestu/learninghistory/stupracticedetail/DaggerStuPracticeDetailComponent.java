/*
 * Dagger component that builds the dependencies of the student practice detail screen and injects
 * them into StuPracticeDetailActivity. The Builder must receive both a StuPracticeDetailModule and
 * an ApplicationComponent before build(); the constructor then wires every provider once. On
 * inject(), the activity's members injector gets a presenter from the presenter factory, which
 * combines the view, plan, practice and class ids from the module with the homework and
 * user-system services taken from the application component.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStuPracticeDetailComponent implements StuPracticeDetailComponent
{
  private Provider<StuPracticeDetailContract.View> provideContractViewProvider;
  private Provider<HomeWorkService> getHomeWorkServiceProvider;
  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<String> providePracticeIdProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<StuPracticeDetailPresenter> stuPracticeDetailPresenterProvider;

  private MembersInjector<StuPracticeDetailPresenter> stuPracticeDetailPresenterMembersInjector;

  private MembersInjector<StuPracticeDetailActivity> stuPracticeDetailActivityMembersInjector;

  private DaggerStuPracticeDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider is passed by reference into later create() calls, so
   * the presenter factory would receive null if any of its seven inputs were assigned after it,
   * and the activity injector likewise needs the presenter provider first.
   */
  private void initialize(final Builder builder) {

    // The presenter's members injector is handed to the presenter factory as its first argument.
    this.stuPracticeDetailPresenterMembersInjector = StuPracticeDetailPresenter_MembersInjector.create();

    this.provideContractViewProvider = StuPracticeDetailModule_ProvideContractViewFactory.create(builder.stuPracticeDetailModule);

    // These providers hold no cached value; each get() asks the application component again.
    this.getHomeWorkServiceProvider = new ApplicationComponentHomeWorkServiceProvider(builder.applicationComponent);

    this.getUserSystemServiceProvider = new ApplicationComponentUserSystemServiceProvider(builder.applicationComponent);

    this.providePracticePlanIdProvider = StuPracticeDetailModule_ProvidePracticePlanIdFactory.create(builder.stuPracticeDetailModule);

    this.providePracticeIdProvider = StuPracticeDetailModule_ProvidePracticeIdFactory.create(builder.stuPracticeDetailModule);

    this.provideClassIdProvider = StuPracticeDetailModule_ProvideClassIdFactory.create(builder.stuPracticeDetailModule);

    this.stuPracticeDetailPresenterProvider = StuPracticeDetailPresenter_Factory.create(stuPracticeDetailPresenterMembersInjector, provideContractViewProvider, getHomeWorkServiceProvider, getUserSystemServiceProvider, providePracticePlanIdProvider, providePracticeIdProvider, provideClassIdProvider);

    // The activity injector gets its presenter through this provider rather than a ready-made
    // instance.
    this.stuPracticeDetailActivityMembersInjector = StuPracticeDetailActivity_MembersInjector.create(stuPracticeDetailPresenterProvider);
  }

  @Override
  public void inject(StuPracticeDetailActivity activity) {
    stuPracticeDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StuPracticeDetailModule stuPracticeDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module or application component fails here with an IllegalStateException naming
     * the missing class, not later during injection.
     */
    public StuPracticeDetailComponent build() {
      if (stuPracticeDetailModule == null) {
        throw new IllegalStateException(StuPracticeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStuPracticeDetailComponent(this);
    }

    /**
     * Null is rejected at the setter via Preconditions.checkNotNull, so the error surfaces at the
     * call that passed it.
     */
    public Builder stuPracticeDetailModule(StuPracticeDetailModule stuPracticeDetailModule) {
      this.stuPracticeDetailModule = Preconditions.checkNotNull(stuPracticeDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's service getter to the Provider interface the presenter
   * factory expects.
   */
  private static class ApplicationComponentHomeWorkServiceProvider implements Provider<HomeWorkService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentHomeWorkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeWorkService get() {
      // A null service from the application component becomes a NullPointerException with this
      // message instead of reaching the presenter.
      return Preconditions.checkNotNull(applicationComponent.getHomeWorkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentUserSystemServiceProvider implements Provider<UserSystemService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentUserSystemServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserSystemService get() {
      return Preconditions.checkNotNull(applicationComponent.getUserSystemService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
