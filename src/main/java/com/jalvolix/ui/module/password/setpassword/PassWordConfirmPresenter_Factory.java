/*
 * Builds presenters on demand. Each get pulls the current view and service from their providers,
 * constructs a presenter, then runs the members injector on it, so injected methods such as
 * setupListeners run before the presenter is returned.
 */
package com.jalvolix.ui.module.password.setpassword;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PassWordConfirmPresenter_Factory implements Factory<PassWordConfirmPresenter> {
    private final MembersInjector<PassWordConfirmPresenter> passWordConfirmPresenterMembersInjector;
    private final Provider<PassWordConfirmContract.View> viewProvider;
    private final Provider<UserSystemService> userSystemServiceProvider;

    public PassWordConfirmPresenter_Factory(
            MembersInjector<PassWordConfirmPresenter> passWordConfirmPresenterMembersInjector, 
            Provider<PassWordConfirmContract.View> viewProvider, 
            Provider<UserSystemService> userSystemServiceProvider) {
        this.passWordConfirmPresenterMembersInjector = passWordConfirmPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.userSystemServiceProvider = userSystemServiceProvider;
    }

    @Override
    public PassWordConfirmPresenter get() {
        // injectMembers hands back the same instance after injection, so the result is already
        // registered with its view. For example, two get calls give two presenters; each calls
        // setPresenter on the view, and the later one wins.
        return MembersInjectors.injectMembers(
                passWordConfirmPresenterMembersInjector, 
                new PassWordConfirmPresenter(viewProvider.get(), userSystemServiceProvider.get()));
    }

    public static Factory<PassWordConfirmPresenter> create(
            MembersInjector<PassWordConfirmPresenter> passWordConfirmPresenterMembersInjector, 
            Provider<PassWordConfirmContract.View> viewProvider, 
            Provider<UserSystemService> userSystemServiceProvider) {
        return new PassWordConfirmPresenter_Factory(
                passWordConfirmPresenterMembersInjector, viewProvider, userSystemServiceProvider);
    }
}
