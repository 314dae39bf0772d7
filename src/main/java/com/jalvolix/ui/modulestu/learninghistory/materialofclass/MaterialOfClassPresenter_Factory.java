/*
 * Builds a new MaterialOfClassPresenter on every get() call. It asks its four providers for a
 * view, a class id, a show type and a homework service, in that order, and passes them to the
 * presenter constructor. It then runs the members injector on the new instance before returning
 * it. create() is only a static wrapper around the constructor.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaterialOfClassPresenter_Factory implements Factory<MaterialOfClassPresenter> {
  private final MembersInjector<MaterialOfClassPresenter> materialOfClassPresenterMembersInjector;

  private final Provider<MaterialOfClassContract.View> viewProvider;

  private final Provider<String> classIdProvider;

  private final Provider<String> showTypeProvider;

  private final Provider<HomeWorkService> homeWorkServiceProvider;

  public MaterialOfClassPresenter_Factory(
      MembersInjector<MaterialOfClassPresenter> materialOfClassPresenterMembersInjector,
      Provider<MaterialOfClassContract.View> viewProvider,
      Provider<String> classIdProvider,
      Provider<String> showTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at the first get().
    assert materialOfClassPresenterMembersInjector != null;
    this.materialOfClassPresenterMembersInjector = materialOfClassPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert classIdProvider != null;
    this.classIdProvider = classIdProvider;
    assert showTypeProvider != null;
    this.showTypeProvider = showTypeProvider;
    assert homeWorkServiceProvider != null;
    this.homeWorkServiceProvider = homeWorkServiceProvider;
  }

  @Override
  public MaterialOfClassPresenter get() {
    // Provider calls must follow the constructor's parameter order. classId and showType are both
    // Strings, so swapping them would still compile but would hand the presenter the wrong values.
    return MembersInjectors.injectMembers(
        materialOfClassPresenterMembersInjector,
        new MaterialOfClassPresenter(
            viewProvider.get(),
            classIdProvider.get(),
            showTypeProvider.get(),
            homeWorkServiceProvider.get()));
  }

  public static Factory<MaterialOfClassPresenter> create(
      MembersInjector<MaterialOfClassPresenter> materialOfClassPresenterMembersInjector,
      Provider<MaterialOfClassContract.View> viewProvider,
      Provider<String> classIdProvider,
      Provider<String> showTypeProvider,
      Provider<HomeWorkService> homeWorkServiceProvider) {
    return new MaterialOfClassPresenter_Factory(
        materialOfClassPresenterMembersInjector,
        viewProvider,
        classIdProvider,
        showTypeProvider,
        homeWorkServiceProvider);
  }
}
