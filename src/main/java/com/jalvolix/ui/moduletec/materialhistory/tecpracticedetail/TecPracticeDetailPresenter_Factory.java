package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class TecPracticeDetailPresenter_Factory
    implements Factory<TecPracticeDetailPresenter> {
  private final MembersInjector<TecPracticeDetailPresenter> tecPracticeDetailPresenterMembersInjector;

  private final Provider<TecPracticeDetailContract.View> viewProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  private final Provider<String> practicePlanIdProvider;

  private final Provider<String> practiceIdProvider;

  private final Provider<String> classIdProvider;

  public TecPracticeDetailPresenter_Factory(
      MembersInjector<TecPracticeDetailPresenter> tecPracticeDetailPresenterMembersInjector,
      Provider<TecPracticeDetailContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceIdProvider,
      Provider<String> classIdProvider) {
    this.tecPracticeDetailPresenterMembersInjector = tecPracticeDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
    this.practicePlanIdProvider = practicePlanIdProvider;
    this.practiceIdProvider = practiceIdProvider;
    this.classIdProvider = classIdProvider;
  }

  @Override
  public TecPracticeDetailPresenter get() {
    return MembersInjectors.injectMembers(
        tecPracticeDetailPresenterMembersInjector,
        new TecPracticeDetailPresenter(
            viewProvider.get(),
            homeWorkServiceProvider.get(),
            practicePlanIdProvider.get(),
            practiceIdProvider.get(),
            classIdProvider.get()));
  }

  public static Factory<TecPracticeDetailPresenter> create(
      MembersInjector<TecPracticeDetailPresenter> tecPracticeDetailPresenterMembersInjector,
      Provider<TecPracticeDetailContract.View> viewProvider,
      Provider<HomeWorkService> homeWorkServiceProvider,
      Provider<String> practicePlanIdProvider,
      Provider<String> practiceIdProvider,
      Provider<String> classIdProvider) {
    return new TecPracticeDetailPresenter_Factory(
        tecPracticeDetailPresenterMembersInjector,
        viewProvider,
        homeWorkServiceProvider,
        practicePlanIdProvider,
        practiceIdProvider,
        classIdProvider);
  }
}
