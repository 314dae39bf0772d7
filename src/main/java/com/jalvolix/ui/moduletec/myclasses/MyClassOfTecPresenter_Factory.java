/*
 * Dagger factory that builds a new MyClassOfTecPresenter on every get from the view and
 * ClassesService providers, then runs the presenter's member injection. That injection step calls
 * setupListeners, so the view already holds its presenter when get returns.
 */
package com.jalvolix.ui.moduletec.myclasses;

import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyClassOfTecPresenter_Factory implements Factory<MyClassOfTecPresenter> {
  private final MembersInjector<MyClassOfTecPresenter> myClassOfTecPresenterMembersInjector;

  private final Provider<MyClassOfTecContract.View> viewProvider;

  private final Provider<ClassesService> classesServiceProvider;

  public MyClassOfTecPresenter_Factory(
      MembersInjector<MyClassOfTecPresenter> myClassOfTecPresenterMembersInjector,
      Provider<MyClassOfTecContract.View> viewProvider,
      Provider<ClassesService> classesServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is not
    // caught until get is called.
    assert myClassOfTecPresenterMembersInjector != null;
    this.myClassOfTecPresenterMembersInjector = myClassOfTecPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert classesServiceProvider != null;
    this.classesServiceProvider = classesServiceProvider;
  }

  @Override
  public MyClassOfTecPresenter get() {
    return MembersInjectors.injectMembers(
        myClassOfTecPresenterMembersInjector,
        new MyClassOfTecPresenter(viewProvider.get(), classesServiceProvider.get()));
  }

  /**
   * Builds a factory from the member injector and the two providers.
   */
  public static Factory<MyClassOfTecPresenter> create(
      MembersInjector<MyClassOfTecPresenter> myClassOfTecPresenterMembersInjector,
      Provider<MyClassOfTecContract.View> viewProvider,
      Provider<ClassesService> classesServiceProvider) {
    return new MyClassOfTecPresenter_Factory(
        myClassOfTecPresenterMembersInjector, viewProvider, classesServiceProvider);
  }
}
