/*
 * Builds a presenter on each get. It pulls the view, the classes service and the selection list
 * from their providers, constructs the presenter with them, and then runs the members injector on
 * the new instance so its injected setup method runs.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SelectClassesPresenter_Factory implements Factory<SelectClassesPresenter> {
  private final MembersInjector<SelectClassesPresenter> selectClassesPresenterMembersInjector;

  private final Provider<SelectClassesContract.View> viewProvider;

  private final Provider<ClassesService> classesServiceProvider;

  private final Provider<ArrayList<ClassEntity>> listProvider;

  public SelectClassesPresenter_Factory(
      MembersInjector<SelectClassesPresenter> selectClassesPresenterMembersInjector,
      Provider<SelectClassesContract.View> viewProvider,
      Provider<ClassesService> classesServiceProvider,
      Provider<ArrayList<ClassEntity>> listProvider) {
    this.selectClassesPresenterMembersInjector = selectClassesPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.classesServiceProvider = classesServiceProvider;
    this.listProvider = listProvider;
  }

  @Override
  public SelectClassesPresenter get() {
    // Injection must follow construction, because setupListeners uses the view and selection that
    // the constructor stored. MembersInjectors.injectMembers returns the instance it was given.
    return MembersInjectors.injectMembers(
        selectClassesPresenterMembersInjector,
        new SelectClassesPresenter(
            viewProvider.get(), classesServiceProvider.get(), listProvider.get()));
  }

  /**
   * Keeps the providers rather than their values, so nothing is fetched until get is called.
   */
  public static Factory<SelectClassesPresenter> create(
      MembersInjector<SelectClassesPresenter> selectClassesPresenterMembersInjector,
      Provider<SelectClassesContract.View> viewProvider,
      Provider<ClassesService> classesServiceProvider,
      Provider<ArrayList<ClassEntity>> listProvider) {
    return new SelectClassesPresenter_Factory(
        selectClassesPresenterMembersInjector, viewProvider, classesServiceProvider, listProvider);
  }
}
