/*
 * Creates presenters for the component: each get asks the view provider for a view, constructs a
 * TeachingMaterialPresenter with it, and then runs the presenter members injector on the new
 * object before returning it.
 */
package com.jalvolix.ui.moduletec.teachingmaterial;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TeachingMaterialPresenter_Factory implements Factory<TeachingMaterialPresenter> {
  private final MembersInjector<TeachingMaterialPresenter>
      teachingMaterialPresenterMembersInjector;

  private final Provider<TeachingMaterialContract.View> viewProvider;

  public TeachingMaterialPresenter_Factory(
      MembersInjector<TeachingMaterialPresenter> teachingMaterialPresenterMembersInjector,
      Provider<TeachingMaterialContract.View> viewProvider) {
    assert teachingMaterialPresenterMembersInjector != null;
    this.teachingMaterialPresenterMembersInjector = teachingMaterialPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeachingMaterialPresenter get() {
    // MembersInjectors.injectMembers returns the instance it was given, so construction and member
    // injection happen in one expression. The view is resolved first, so a null view fails before
    // any presenter exists.
    return MembersInjectors.injectMembers(
        teachingMaterialPresenterMembersInjector, new TeachingMaterialPresenter(viewProvider.get()));
  }

  /**
   * Static entry used by the component; the constructor's asserts reject null inputs only when
   * Java assertions are enabled.
   */
  public static Factory<TeachingMaterialPresenter> create(
      MembersInjector<TeachingMaterialPresenter> teachingMaterialPresenterMembersInjector,
      Provider<TeachingMaterialContract.View> viewProvider) {
    return new TeachingMaterialPresenter_Factory(
        teachingMaterialPresenterMembersInjector, viewProvider);
  }
}
