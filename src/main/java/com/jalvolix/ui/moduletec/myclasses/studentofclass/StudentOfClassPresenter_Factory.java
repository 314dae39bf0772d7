/*
 * Builds a new StudentOfClassPresenter on each get(). It pulls the view and the ClassesService
 * from their providers and calls the constructor. It then runs the members injector on the result,
 * which invokes the presenter's @Inject setupListeners method. create only bundles the three
 * inputs into a factory.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentOfClassPresenter_Factory
    implements Factory<StudentOfClassPresenter> {
  private final MembersInjector<StudentOfClassPresenter> studentOfClassPresenterMembersInjector;

  private final Provider<StudentOfClassContract.View> viewProvider;

  private final Provider<ClassesService> classesServiceProvider;

  public StudentOfClassPresenter_Factory(
      MembersInjector<StudentOfClassPresenter> studentOfClassPresenterMembersInjector,
      Provider<StudentOfClassContract.View> viewProvider,
      Provider<ClassesService> classesServiceProvider) {
    // These asserts only check anything when assertions are enabled.
    assert studentOfClassPresenterMembersInjector != null;
    this.studentOfClassPresenterMembersInjector = studentOfClassPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert classesServiceProvider != null;
    this.classesServiceProvider = classesServiceProvider;
  }

  @Override
  public StudentOfClassPresenter get() {
    // The constructor runs first and members injection second, so setupListeners hands a fully
    // constructed presenter to the view before get() returns.
    return MembersInjectors.injectMembers(
        studentOfClassPresenterMembersInjector,
        new StudentOfClassPresenter(viewProvider.get(), classesServiceProvider.get()));
  }

  public static Factory<StudentOfClassPresenter> create(
      MembersInjector<StudentOfClassPresenter> studentOfClassPresenterMembersInjector,
      Provider<StudentOfClassContract.View> viewProvider,
      Provider<ClassesService> classesServiceProvider) {
    return new StudentOfClassPresenter_Factory(
        studentOfClassPresenterMembersInjector, viewProvider, classesServiceProvider);
  }
}
