/*
 * Builds a new StuVerifyPresenter on each get. It constructs the presenter with the view from
 * viewProvider, then runs the members injector, which performs the presenter's @Inject method
 * setupListeners and so gives the view its presenter. The component wraps this factory into the
 * activity's injector.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StuVerifyPresenter_Factory implements Factory<StuVerifyPresenter> {
  private final MembersInjector<StuVerifyPresenter> stuVerifyPresenterMembersInjector;

  private final Provider<StuVerifyContract.View> viewProvider;

  public StuVerifyPresenter_Factory(
      MembersInjector<StuVerifyPresenter> stuVerifyPresenterMembersInjector,
      Provider<StuVerifyContract.View> viewProvider) {
    assert stuVerifyPresenterMembersInjector != null;
    this.stuVerifyPresenterMembersInjector = stuVerifyPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public StuVerifyPresenter get() {
    // Construction must come before member injection, because setupListeners uses mView, which
    // only the constructor sets.
    return MembersInjectors.injectMembers(
        stuVerifyPresenterMembersInjector, new StuVerifyPresenter(viewProvider.get()));
  }

  public static Factory<StuVerifyPresenter> create(
      MembersInjector<StuVerifyPresenter> stuVerifyPresenterMembersInjector,
      Provider<StuVerifyContract.View> viewProvider) {
    return new StuVerifyPresenter_Factory(stuVerifyPresenterMembersInjector, viewProvider);
  }
}
