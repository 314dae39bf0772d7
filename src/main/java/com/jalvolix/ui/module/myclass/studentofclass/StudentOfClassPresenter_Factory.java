/*
 * Builds StudentOfClassPresenter for the injection graph. Each get() call pulls a value from each
 * of the seven providers and passes them to the constructor in the order view, class id, term id,
 * read total, work total, sign-in total, service. It then hands the new instance to the members
 * injector, which runs setupListeners. Because the three Integer providers are unboxed into int
 * parameters, a null from any of them would throw during construction. No instance is cached, so
 * every get() yields a separate presenter with its own CompositeDisposable.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentOfClassPresenter_Factory implements Factory<StudentOfClassPresenter> {
  /**
   * Applied after construction; for this presenter it calls setupListeners.
   */
  private final MembersInjector<StudentOfClassPresenter> studentOfClassPresenterMembersInjector;

  private final Provider<StudentOfClassContract.View> viewProvider;

  private final Provider<String> classIdProvider;

  private final Provider<String> classTermIdProvider;

  private final Provider<Integer> readTotalProvider;

  private final Provider<Integer> workTotalProvider;

  private final Provider<Integer> signInTotalProvider;

  private final Provider<ClassesService> classesServiceProvider;

  public StudentOfClassPresenter_Factory(
      MembersInjector<StudentOfClassPresenter> studentOfClassPresenterMembersInjector,
      Provider<StudentOfClassContract.View> viewProvider,
      Provider<String> classIdProvider,
      Provider<String> classTermIdProvider,
      Provider<Integer> readTotalProvider,
      Provider<Integer> workTotalProvider,
      Provider<Integer> signInTotalProvider,
      Provider<ClassesService> classesServiceProvider) {
    this.studentOfClassPresenterMembersInjector = studentOfClassPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.classIdProvider = classIdProvider;
    this.classTermIdProvider = classTermIdProvider;
    this.readTotalProvider = readTotalProvider;
    this.workTotalProvider = workTotalProvider;
    this.signInTotalProvider = signInTotalProvider;
    this.classesServiceProvider = classesServiceProvider;
  }

  @Override
  public StudentOfClassPresenter get() {
    // The constructor runs before injectMembers, so setupListeners sees every field already set,
    // and the same instance is returned to the caller.
    return MembersInjectors.injectMembers(
        studentOfClassPresenterMembersInjector,
        new StudentOfClassPresenter(
            viewProvider.get(),
            classIdProvider.get(),
            classTermIdProvider.get(),
            readTotalProvider.get(),
            workTotalProvider.get(),
            signInTotalProvider.get(),
            classesServiceProvider.get()));
  }

  /**
   * Stores the providers without calling any of them, so no value is fetched until get() is first
   * called.
   */
  public static Factory<StudentOfClassPresenter> create(
      MembersInjector<StudentOfClassPresenter> studentOfClassPresenterMembersInjector,
      Provider<StudentOfClassContract.View> viewProvider,
      Provider<String> classIdProvider,
      Provider<String> classTermIdProvider,
      Provider<Integer> readTotalProvider,
      Provider<Integer> workTotalProvider,
      Provider<Integer> signInTotalProvider,
      Provider<ClassesService> classesServiceProvider) {
    return new StudentOfClassPresenter_Factory(
        studentOfClassPresenterMembersInjector,
        viewProvider,
        classIdProvider,
        classTermIdProvider,
        readTotalProvider,
        workTotalProvider,
        signInTotalProvider,
        classesServiceProvider);
  }
}
