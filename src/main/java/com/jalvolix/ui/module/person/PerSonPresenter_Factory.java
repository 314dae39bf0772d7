/*
 * Dagger factory that builds a PerSonPresenter from a view provider and a UserSystemService
 * provider, then runs members injection on it. Each get makes a new presenter, because nothing
 * here caches the instance. Members injection is what invokes the presenter's @Inject
 * setupListeners method, so the view receives the presenter before get returns.
 */
package com.jalvolix.ui.module.person;

import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PerSonPresenter_Factory implements Factory<PerSonPresenter> {
    private final MembersInjector<PerSonPresenter> perSonPresenterMembersInjector;

    private final Provider<PerSonContract.View> viewProvider;

    private final Provider<UserSystemService> userSystemServiceProvider;

    public PerSonPresenter_Factory(
            MembersInjector<PerSonPresenter> perSonPresenterMembersInjector,
            Provider<PerSonContract.View> viewProvider, Provider<UserSystemService> userSystemServiceProvider) {
        this.perSonPresenterMembersInjector = perSonPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.userSystemServiceProvider = userSystemServiceProvider;
    }

    @Override
    public PerSonPresenter get() {
        // The constructor runs first with freshly provided dependencies. Member injection follows,
        // so setupListeners sees a presenter whose fields are already set.
        return MembersInjectors.injectMembers(
                perSonPresenterMembersInjector,
                new PerSonPresenter(viewProvider.get(), userSystemServiceProvider.get()));
    }

    /**
     * Static entry point for building the factory, equivalent to calling the constructor with the
     * same three arguments.
     */
    public static Factory<PerSonPresenter> create(
            MembersInjector<PerSonPresenter> perSonPresenterMembersInjector,
            Provider<PerSonContract.View> viewProvider, Provider<UserSystemService> userSystemServiceProvider) {
        return new PerSonPresenter_Factory(perSonPresenterMembersInjector, viewProvider, userSystemServiceProvider);
    }
}
