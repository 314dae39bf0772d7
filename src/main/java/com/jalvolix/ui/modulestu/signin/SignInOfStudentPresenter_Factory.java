/*
 * Builds a SignInOfStudentPresenter on each get() call. It takes a view and a SignInService from
 * their providers and passes both to the presenter's constructor. It then runs the members
 * injector on the new instance, so injected fields or methods are applied after construction.
 * Callers obtain the factory through the static create method, which wraps the three
 * collaborators.
 */
package com.jalvolix.ui.modulestu.signin;

import com.jalvolix.http.services.SignInService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignInOfStudentPresenter_Factory implements Factory<SignInOfStudentPresenter> {

    private final MembersInjector<SignInOfStudentPresenter>
            signInOfStudentPresenterMembersInjector;

    private final Provider<SignInOfStudentContract.View> viewProvider;

    private final Provider<SignInService> signInServiceProvider ;

    public SignInOfStudentPresenter_Factory(
            MembersInjector<SignInOfStudentPresenter> signInOfStudentPresenterMembersInjector,
            Provider<SignInOfStudentContract.View> viewProvider,
            Provider<SignInService> signInServiceProvider) {
        this.signInOfStudentPresenterMembersInjector =
                signInOfStudentPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.signInServiceProvider = signInServiceProvider;
    }

    @Override
    public SignInOfStudentPresenter get() {
        // The presenter has to be constructed before its members can be injected, and the injected
        // presenter is what get() returns. Each call asks both providers again.
        return MembersInjectors.injectMembers(
                signInOfStudentPresenterMembersInjector,
                new SignInOfStudentPresenter(
                        viewProvider.get(), signInServiceProvider.get()));
    }

    public static Factory<SignInOfStudentPresenter> create(
            MembersInjector<SignInOfStudentPresenter> membersInjector,
            Provider<SignInOfStudentContract.View> viewProvider,
            Provider<SignInService> signInServiceProvider) {
        return new SignInOfStudentPresenter_Factory(membersInjector, viewProvider, signInServiceProvider);
    }

}
