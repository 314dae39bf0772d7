/*
 * Creates a new presenter on every get(). It takes the view from the view provider, calls the
 * constructor, then runs the members injector, which calls setupListeners so the presenter
 * registers with the view. When assertions are enabled, both constructor arguments are checked to
 * be non-null.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SourceSelectMePresenter_Factory implements Factory<SourceSelectMePresenter> {
  private final MembersInjector<SourceSelectMePresenter> sourceSelectMePresenterMembersInjector;

  private final Provider<SourceSelectMeContract.View> viewProvider;

  public SourceSelectMePresenter_Factory(
      MembersInjector<SourceSelectMePresenter> sourceSelectMePresenterMembersInjector,
      Provider<SourceSelectMeContract.View> viewProvider) {
    assert sourceSelectMePresenterMembersInjector != null;
    this.sourceSelectMePresenterMembersInjector = sourceSelectMePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SourceSelectMePresenter get() {
    // Construction must come before member injection so that mView is already set when
    // setupListeners uses it.
    return MembersInjectors.injectMembers(
        sourceSelectMePresenterMembersInjector, new SourceSelectMePresenter(viewProvider.get()));
  }

  public static Factory<SourceSelectMePresenter> create(
      MembersInjector<SourceSelectMePresenter> sourceSelectMePresenterMembersInjector,
      Provider<SourceSelectMeContract.View> viewProvider) {
    return new SourceSelectMePresenter_Factory(
        sourceSelectMePresenterMembersInjector, viewProvider);
  }
}
