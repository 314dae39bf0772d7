/*
 * Builds CreateClassPresenter instances for Dagger. Each get() takes a view, a user-system service
 * and a classes service from their providers and calls the constructor. It then passes the new
 * object through the members injector before returning it. The providers are fixed at construction
 * and checked only by assert, so a null is caught only when assertions are enabled.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 创建班级
 */
public final class CreateClassPresenter_Factory implements Factory<CreateClassPresenter> {
  /**
   * Applied to each new presenter right after construction, before get() hands it out.
   */
  private final MembersInjector<CreateClassPresenter> createClassPresenterMembersInjector;

  private final Provider<CreateClassContract.View> viewProvider;

  private final Provider<UserSystemService> userSystemServiceProvider;

  private final Provider<ClassesService> classesServiceProvider;

  public CreateClassPresenter_Factory(
      MembersInjector<CreateClassPresenter> createClassPresenterMembersInjector,
      Provider<CreateClassContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider,
      Provider<ClassesService> classesServiceProvider) {
    assert createClassPresenterMembersInjector != null;
    this.createClassPresenterMembersInjector = createClassPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userSystemServiceProvider != null;
    this.userSystemServiceProvider = userSystemServiceProvider;
    assert classesServiceProvider != null;
    this.classesServiceProvider = classesServiceProvider;
  }

  @Override
  public CreateClassPresenter get() {
    return MembersInjectors.injectMembers(
        createClassPresenterMembersInjector,
        new CreateClassPresenter(
            viewProvider.get(), userSystemServiceProvider.get(), classesServiceProvider.get()));
  }

  /**
   * Static entry point used by the component wiring; it only forwards its four arguments to the
   * constructor.
   */
  public static Factory<CreateClassPresenter> create(
      MembersInjector<CreateClassPresenter> createClassPresenterMembersInjector,
      Provider<CreateClassContract.View> viewProvider,
      Provider<UserSystemService> userSystemServiceProvider,
      Provider<ClassesService> classesServiceProvider) {
    return new CreateClassPresenter_Factory(
        createClassPresenterMembersInjector,
        viewProvider,
        userSystemServiceProvider,
        classesServiceProvider);
  }
}
