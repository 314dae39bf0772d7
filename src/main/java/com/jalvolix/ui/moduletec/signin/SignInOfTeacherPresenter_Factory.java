/*
 * Builds SignInOfTeacherPresenter instances by pulling the view and the SignInService from their
 * providers, calling the constructor, and then running member injection on the new object. Member
 * injection is what calls the presenter's injected setupListeners method, so the view gets its
 * presenter only after this factory's get completes.
 */
package com.jalvolix.ui.moduletec.signin;

import com.jalvolix.http.services.SignInService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignInOfTeacherPresenter_Factory implements Factory<SignInOfTeacherPresenter> {
    private final MembersInjector<SignInOfTeacherPresenter>
            signInOfTeacherPresenterMembersInjector;

    /**
     * Each call to get draws a fresh value from this provider and from signInServiceProvider.
     */
    private final Provider<SignInOfTeacherContract.View> viewProvider;

    private final Provider<SignInService> signInServiceProvider;

    public SignInOfTeacherPresenter_Factory(
            MembersInjector<SignInOfTeacherPresenter> signInOfTeacherPresenterMembersInjector,
            Provider<SignInOfTeacherContract.View> viewProvider,
            Provider<SignInService> signInServiceProvider) {
        this.signInOfTeacherPresenterMembersInjector = signInOfTeacherPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.signInServiceProvider = signInServiceProvider;
    }

    @Override
    public SignInOfTeacherPresenter get() {
        // Constructs the presenter first, then injects its members and returns the same object, so
        // setupListeners runs on the fully built instance.
        return MembersInjectors.injectMembers(
                signInOfTeacherPresenterMembersInjector,
                new SignInOfTeacherPresenter(viewProvider.get(), signInServiceProvider.get()));
    }

    /**
     * Static entry point that only wraps the given providers and injector in a new factory.
     */
    public static Factory<SignInOfTeacherPresenter> create(
            MembersInjector<SignInOfTeacherPresenter> signInOfTeacherPresenterMembersInjector,
            Provider<SignInOfTeacherContract.View> viewProvider,
            Provider<SignInService> signInServiceProvider) {
        return new SignInOfTeacherPresenter_Factory(signInOfTeacherPresenterMembersInjector,
                viewProvider, signInServiceProvider);
    }
}
