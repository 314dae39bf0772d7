/*
 * Builds a SignInDetailPresenter on demand. get() pulls one value from each of five providers,
 * passes them to the presenter's constructor, then gives the new object to the members injector
 * before returning it. create() is only a static shortcut to the constructor, so wiring code can
 * hold the result as a plain Factory.
 */
package com.jalvolix.ui.module.signIndetail;

import com.jalvolix.http.services.SignInService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignInDetailPresenter_Factory
    implements Factory<SignInDetailPresenter> {
  private final MembersInjector<SignInDetailPresenter> signInDetailPresenterMembersInjector;

  private final Provider<SignInDetailContract.View> viewProvider;

  private final Provider<SignInService> signInServiceProvider;

  /**
   * The three String providers share a type, so only their position in the constructor and in
   * create() tells them apart; swapping attendId and classId would still compile.
   */
  private final Provider<String> attendIdProvider;

  private final Provider<String> classIdProvider;

  private final Provider<String> classNameProvider;

  public SignInDetailPresenter_Factory(
      MembersInjector<SignInDetailPresenter> signInDetailPresenterMembersInjector,
      Provider<SignInDetailContract.View> viewProvider,
      Provider<SignInService> signInServiceProvider,
      Provider<String> attendIdProvider,
      Provider<String> classIdProvider,
      Provider<String> classNameProvider) {
    this.signInDetailPresenterMembersInjector = signInDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.signInServiceProvider = signInServiceProvider;
    this.attendIdProvider = attendIdProvider;
    this.classIdProvider = classIdProvider;
    this.classNameProvider = classNameProvider;
  }

  @Override
  public SignInDetailPresenter get() {
    // Each call constructs a fresh presenter, and member injection runs only after the
    // constructor, so injected members are set once all five constructor values are in place.
    return MembersInjectors.injectMembers(
        signInDetailPresenterMembersInjector,
        new SignInDetailPresenter(
            viewProvider.get(),
            signInServiceProvider.get(),
            attendIdProvider.get(),
            classIdProvider.get(),
            classNameProvider.get()));
  }

  public static Factory<SignInDetailPresenter> create(
      MembersInjector<SignInDetailPresenter> signInDetailPresenterMembersInjector,
      Provider<SignInDetailContract.View> viewProvider,
      Provider<SignInService> signInServiceProvider,
      Provider<String> attendIdProvider,
      Provider<String> classIdProvider,
      Provider<String> classNameProvider) {
    return new SignInDetailPresenter_Factory(
        signInDetailPresenterMembersInjector,
        viewProvider,
        signInServiceProvider,
        attendIdProvider,
        classIdProvider,
        classNameProvider);
  }
}
