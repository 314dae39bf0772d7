/*
 * Builds a JoinClassPresenter on each call to get. It pulls a view and a ClassesService from its
 * two providers and passes them to the presenter's constructor. It then runs the members injector
 * on the new object before returning it. create is a static shortcut to the constructor and does
 * nothing more.
 */
package com.jalvolix.ui.modulestu.joinclass;

import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * JoinClassPresenter_Factory
 * 加入班级小弟类
 */
public final class JoinClassPresenter_Factory implements Factory<JoinClassPresenter> {

  private final MembersInjector<JoinClassPresenter> joinClassPresenterMembersInjector;

  private final Provider<JoinClassContract.View> viewProvider;

  private final Provider<ClassesService> classesServiceProvider;

  public JoinClassPresenter_Factory(
      MembersInjector<JoinClassPresenter> joinClassPresenterMembersInjector,
      Provider<JoinClassContract.View> viewProvider, Provider<ClassesService> classesServiceProvider) {
    this.joinClassPresenterMembersInjector = joinClassPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.classesServiceProvider = classesServiceProvider;
  }

  @Override
  public JoinClassPresenter get() {
    // The constructor runs first and member injection second, so setupListeners, called by the
    // members injector, sees a presenter whose view and service are already set.
    return MembersInjectors.injectMembers(
        joinClassPresenterMembersInjector,
        new JoinClassPresenter(viewProvider.get(), classesServiceProvider.get()));
  }

  public static Factory<JoinClassPresenter> create(
      MembersInjector<JoinClassPresenter> joinClassPresenterMembersInjector,
      Provider<JoinClassContract.View> viewProvider,
      Provider<ClassesService> classesServiceProvider) {
    return new JoinClassPresenter_Factory(joinClassPresenterMembersInjector, viewProvider, classesServiceProvider);
  }
}
