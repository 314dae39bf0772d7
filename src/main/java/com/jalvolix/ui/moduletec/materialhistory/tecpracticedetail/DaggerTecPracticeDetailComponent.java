/*
 * Wires the practice-detail screen. The Builder collects a TecPracticeDetailModule and an
 * ApplicationComponent, and build() refuses to proceed if either is missing. The constructor then
 * chains providers so that inject(activity) gives the activity a TecPracticeDetailPresenter. That
 * presenter is built from the module's view and three id strings, plus a HomeWorkService that is
 * fetched from the application component each time it is requested.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTecPracticeDetailComponent implements TecPracticeDetailComponent {
  private Provider<HomeWorkService> getHomeWorkServiceProvider;

  private Provider<TecPracticeDetailContract.View> provideContractViewProvider;

  private Provider<String> providePracticePlanIdProvider;

  private Provider<String> providePracticeIdProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<TecPracticeDetailPresenter> tecPracticeDetailPresenterProvider;

  private MembersInjector<TecPracticeDetailPresenter> tecPracticeDetailPresenterMembersInjector;

  private MembersInjector<TecPracticeDetailActivity> tecPracticeDetailActivityMembersInjector;

  private DaggerTecPracticeDetailComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider must exist before it is passed to a later factory. The presenter factory takes
   * the view, service and three id providers, and the activity injector takes the presenter
   * provider, so these assignments cannot be moved below their uses.
   */
  private void initialize(final Builder builder) {  
    this.tecPracticeDetailPresenterMembersInjector =
        TecPracticeDetailPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        TecPracticeDetailModule_ProvideContractViewFactory.create(builder.tecPracticeDetailModule);
    // Reads the ApplicationComponent captured at build time and asks it for the HomeWorkService on
    // every get(). A null result throws NullPointerException with this message instead of reaching
    // the presenter.
    this.getHomeWorkServiceProvider =
        new Factory<HomeWorkService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public HomeWorkService get() {
            return Preconditions.checkNotNull(
                applicationComponent.getHomeWorkService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // All three id providers are String-typed, so only their argument order in the presenter
    // factory call (plan id, practice id, class id) tells them apart; swapping two would pass the
    // wrong id without any error.
    this.providePracticePlanIdProvider =
        TecPracticeDetailModule_ProvidePracticePlanIdFactory.create(
            builder.tecPracticeDetailModule);
    this.providePracticeIdProvider =
        TecPracticeDetailModule_ProvidePracticeIdFactory.create(builder.tecPracticeDetailModule);
    this.provideClassIdProvider =
        TecPracticeDetailModule_ProvideClassIdFactory.create(builder.tecPracticeDetailModule);
    this.tecPracticeDetailPresenterProvider =
        TecPracticeDetailPresenter_Factory.create(
            tecPracticeDetailPresenterMembersInjector,
            provideContractViewProvider,
            getHomeWorkServiceProvider,
            providePracticePlanIdProvider,
            providePracticeIdProvider,
            provideClassIdProvider);
    this.tecPracticeDetailActivityMembersInjector =
        TecPracticeDetailActivity_MembersInjector.create(tecPracticeDetailPresenterProvider);
  }

  /**
   * Sets the activity's mPresenter through the activity injector, which asks the presenter
   * provider for a presenter on each call.
   */
  @Override
  public void inject(TecPracticeDetailActivity activity) {  
    tecPracticeDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TecPracticeDetailModule tecPracticeDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  }

    /**
     * Both dependencies are mandatory. A missing one throws IllegalStateException naming its
     * class, for example "...TecPracticeDetailModule must be set". The setters already reject null
     * through checkNotNull, so these checks only catch a setter that was never called.
     */
    public TecPracticeDetailComponent build() {  
      if (tecPracticeDetailModule == null) {
        throw new IllegalStateException(
            TecPracticeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTecPracticeDetailComponent(this);
    }

    public Builder tecPracticeDetailModule(TecPracticeDetailModule tecPracticeDetailModule) {
      this.tecPracticeDetailModule = Preconditions.checkNotNull(tecPracticeDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
