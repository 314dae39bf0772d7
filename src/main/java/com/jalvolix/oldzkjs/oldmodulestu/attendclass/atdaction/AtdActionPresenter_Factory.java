/*
 * Builds the presenter for Dagger in two steps. It constructs an AtdActionPresenter with the view
 * from its provider, then runs member injection, which calls the @Inject method setupListeners so
 * the view is handed the presenter. Both dependencies are checked only by assert, which does
 * nothing unless assertions are enabled.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AtdActionPresenter_Factory implements Factory<AtdActionPresenter> {
    private final MembersInjector<AtdActionPresenter> atdActionPresenterMembersInjector;
    private final Provider<AtdActionContract.View> viewProvider;

    public AtdActionPresenter_Factory(MembersInjector<AtdActionPresenter> atdActionPresenterMembersInjector, Provider<AtdActionContract.View> viewProvider) {
        assert atdActionPresenterMembersInjector != null;
        this.atdActionPresenterMembersInjector = atdActionPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public AtdActionPresenter get() {
        return MembersInjectors.injectMembers(this.atdActionPresenterMembersInjector, new AtdActionPresenter(this.viewProvider.get()));
    }

    public static Factory<AtdActionPresenter> create(MembersInjector<AtdActionPresenter> atdActionPresenterMembersInjector, Provider<AtdActionContract.View> viewProvider) {
        return new AtdActionPresenter_Factory(atdActionPresenterMembersInjector, viewProvider);
    }
}
