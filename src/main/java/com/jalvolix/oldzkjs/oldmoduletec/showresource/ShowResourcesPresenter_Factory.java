/*
 * Creates a new presenter on every get. It asks the view provider for the view, passes that view
 * to the constructor, and then runs the members injector on the result. Both inputs are fixed at
 * construction, and the static create simply wraps them.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShowResourcesPresenter_Factory implements Factory<ShowResourcesPresenter> {
  private final MembersInjector<ShowResourcesPresenter> showResourcesPresenterMembersInjector;

  private final Provider<ShowResourcesContract.View> mViewProvider;

  public ShowResourcesPresenter_Factory(
      MembersInjector<ShowResourcesPresenter> showResourcesPresenterMembersInjector,
      Provider<ShowResourcesContract.View> mViewProvider) {
    assert showResourcesPresenterMembersInjector != null;
    this.showResourcesPresenterMembersInjector = showResourcesPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ShowResourcesPresenter get() {
    // MembersInjectors.injectMembers applies the presenter's members injector to the new instance
    // and returns that same instance, so the caller receives a presenter whose members have
    // already been injected.
    return MembersInjectors.injectMembers(
        showResourcesPresenterMembersInjector, new ShowResourcesPresenter(mViewProvider.get()));
  }

  public static Factory<ShowResourcesPresenter> create(
      MembersInjector<ShowResourcesPresenter> showResourcesPresenterMembersInjector,
      Provider<ShowResourcesContract.View> mViewProvider) {
    return new ShowResourcesPresenter_Factory(showResourcesPresenterMembersInjector, mViewProvider);
  }
}
