/*
 * Builds SignHistoryPresenter instances for dependency injection. The constructor stores a members
 * injector and one provider per presenter constructor argument. Each get() call pulls a value from
 * all four providers, constructs the presenter with them, then runs field injection on it before
 * returning it. The static create method is how a component obtains this factory.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import com.jalvolix.http.services.SignInService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignHistoryPresenter_Factory implements Factory<SignHistoryPresenter> {
  // Applied in get() only after the constructor has run, so any injected fields are set on a
  // presenter whose constructor arguments are already in place.
  private final MembersInjector<SignHistoryPresenter> signHistoryPresenterMembersInjector;

  private final Provider<SignHistoryContract.View> viewProvider;

  private final Provider<SignInService> signInServiceProvider;

  // attendIdProvider and classIdProvider have the same type, String. The order they are passed to
  // create and the constructor alone decides which id reaches which presenter argument.
  private final Provider<String> attendIdProvider;

  private final Provider<String> classIdProvider;

  public SignHistoryPresenter_Factory(
      MembersInjector<SignHistoryPresenter> signHistoryPresenterMembersInjector,
      Provider<SignHistoryContract.View> viewProvider,
      Provider<SignInService> signInServiceProvider,
      Provider<String> attendIdProvider,
      Provider<String> classIdProvider) {
    this.signHistoryPresenterMembersInjector = signHistoryPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.signInServiceProvider = signInServiceProvider;
    this.attendIdProvider = attendIdProvider;
    this.classIdProvider = classIdProvider;
  }

  @Override
  public SignHistoryPresenter get() {
    return MembersInjectors.injectMembers(
        signHistoryPresenterMembersInjector,
        new SignHistoryPresenter(
            viewProvider.get(),
            signInServiceProvider.get(),
            attendIdProvider.get(),
            classIdProvider.get()));
  }

  public static Factory<SignHistoryPresenter> create(
      MembersInjector<SignHistoryPresenter> signHistoryPresenterMembersInjector,
      Provider<SignHistoryContract.View> viewProvider,
      Provider<SignInService> signInServiceProvider,
      Provider<String> attendIdProvider,
      Provider<String> classIdProvider) {
    return new SignHistoryPresenter_Factory(
        signHistoryPresenterMembersInjector,
        viewProvider,
        signInServiceProvider,
        attendIdProvider,
        classIdProvider);
  }
}
