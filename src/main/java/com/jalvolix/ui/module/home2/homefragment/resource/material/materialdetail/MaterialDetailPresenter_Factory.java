/*
 * Builds a MaterialDetailPresenter on demand. Each get call pulls a fresh value from all four
 * providers, constructs the presenter, and then passes it to the members injector, so
 * setupListeners has run before the presenter is returned. Callers therefore receive a presenter
 * that is already registered with its view and has pushed its initial data.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.ArrayList;

import javax.inject.Provider;

public final class MaterialDetailPresenter_Factory implements Factory<MaterialDetailPresenter> {
  /**
   * Runs the method injection. Without it the view would never be given the presenter or its
   * initial data.
   */
  private final MembersInjector<MaterialDetailPresenter> materialDetailPresenterMembersInjector;
  private final Provider<MaterialDetailContract.View> viewProvider;
  private final Provider<ArrayList<ResourceSwitchEntity>> listProvider;
  /**
   * Provides a boxed Integer that is unboxed into the constructor's int index, and a null here
   * would throw on unboxing.
   */
  private final Provider<Integer> clickIndexProvider;
  private final Provider<String> unitCourseIdProvider;

  public MaterialDetailPresenter_Factory(
      MembersInjector<MaterialDetailPresenter> materialDetailPresenterMembersInjector,
      Provider<MaterialDetailContract.View> viewProvider,
      Provider<ArrayList<ResourceSwitchEntity>> listProvider,
      Provider<Integer> clickIndexProvider,
      Provider<String> unitCourseIdProvider) {
    this.materialDetailPresenterMembersInjector = materialDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
    this.clickIndexProvider = clickIndexProvider;
    this.unitCourseIdProvider = unitCourseIdProvider;
  }

  @Override
  public MaterialDetailPresenter get() {
    // The order matters: the constructor runs first and the injector second, because
    // setupListeners reads the fields the constructor sets. Each call builds a new presenter,
    // since this class caches nothing.
    return MembersInjectors.injectMembers(
        materialDetailPresenterMembersInjector,
        new MaterialDetailPresenter(
            viewProvider.get(),
            listProvider.get(),
            clickIndexProvider.get(),
            unitCourseIdProvider.get()));
  }

  /**
   * create does no work of its own and only stores the providers for later get calls.
   */
  public static Factory<MaterialDetailPresenter> create(
      MembersInjector<MaterialDetailPresenter> materialDetailPresenterMembersInjector,
      Provider<MaterialDetailContract.View> viewProvider,
      Provider<ArrayList<ResourceSwitchEntity>> listProvider,
      Provider<Integer> clickIndexProvider,
      Provider<String> unitCourseIdProvider) {
    return new MaterialDetailPresenter_Factory(
        materialDetailPresenterMembersInjector,
        viewProvider,
        listProvider,
        clickIndexProvider,
        unitCourseIdProvider);
  }
}
