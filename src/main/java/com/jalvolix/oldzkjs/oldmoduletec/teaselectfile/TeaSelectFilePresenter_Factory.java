/*
 * Dagger factory that builds TeaSelectFilePresenter. Each get() creates a new presenter from the
 * View and AttendService providers, then runs the members injector on that instance and returns
 * it.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeaSelectFilePresenter_Factory implements Factory<TeaSelectFilePresenter> {
  private final MembersInjector<TeaSelectFilePresenter> teaSelectFilePresenterMembersInjector;

  private final Provider<TeaSelectFileContract.View> mViewProvider;

  private final Provider<AttendService> attendServiceProvider;

  public TeaSelectFilePresenter_Factory(
      MembersInjector<TeaSelectFilePresenter> teaSelectFilePresenterMembersInjector,
      Provider<TeaSelectFileContract.View> mViewProvider,
      Provider<AttendService> attendServiceProvider) {
    // These asserts only take effect when assertions are enabled. Without them, a null provider
    // fails later, in get().
    assert teaSelectFilePresenterMembersInjector != null;
    this.teaSelectFilePresenterMembersInjector = teaSelectFilePresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert attendServiceProvider != null;
    this.attendServiceProvider = attendServiceProvider;
  }

  @Override
  public TeaSelectFilePresenter get() {
    // injectMembers runs the injector on the new presenter and returns that same object. Any
    // @Inject methods therefore run before the caller receives it.
    return MembersInjectors.injectMembers(
        teaSelectFilePresenterMembersInjector,
        new TeaSelectFilePresenter(mViewProvider.get(), attendServiceProvider.get()));
  }

  public static Factory<TeaSelectFilePresenter> create(
      MembersInjector<TeaSelectFilePresenter> teaSelectFilePresenterMembersInjector,
      Provider<TeaSelectFileContract.View> mViewProvider,
      Provider<AttendService> attendServiceProvider) {
    return new TeaSelectFilePresenter_Factory(
        teaSelectFilePresenterMembersInjector, mViewProvider, attendServiceProvider);
  }
}
