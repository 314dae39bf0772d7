/*
 * Builds MyClassPresenter instances for Dagger. Each get() takes a view and a ClassesService from
 * the two providers and calls the constructor, then passes the new object to the members injector,
 * which runs the presenter's @Inject method setupListeners so it registers itself with the view.
 */
package com.jalvolix.ui.module.myclass;

import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyClassPresenter_Factory implements Factory<MyClassPresenter> {
  private final MembersInjector<MyClassPresenter> myClassPresenterMembersInjector;

  private final Provider<MyClassContract.View> viewProvider;

  private final Provider<ClassesService> classesServiceProvider;

  public MyClassPresenter_Factory(
      MembersInjector<MyClassPresenter> myClassPresenterMembersInjector,
      Provider<MyClassContract.View> viewProvider,
      Provider<ClassesService> classesServiceProvider) {
    this.myClassPresenterMembersInjector = myClassPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.classesServiceProvider = classesServiceProvider;
  }

  @Override
  public MyClassPresenter get() {
    return MembersInjectors.injectMembers(
        myClassPresenterMembersInjector,
        new MyClassPresenter(viewProvider.get(), classesServiceProvider.get()));
  }

  /**
   * Static counterpart of the constructor; each call returns a new factory holding the given
   * injector and providers.
   */
  public static Factory<MyClassPresenter> create(
      MembersInjector<MyClassPresenter> myClassPresenterMembersInjector,
      Provider<MyClassContract.View> viewProvider,
      Provider<ClassesService> classesServiceProvider) {
    return new MyClassPresenter_Factory(
        myClassPresenterMembersInjector, viewProvider, classesServiceProvider);
  }
}
