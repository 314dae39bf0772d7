/*
 * Dagger factory for the presenter. It builds the presenter with the view from the view provider
 * and then runs member injection, which calls setupListeners on the new instance.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AtdResourcePresenter_Factory implements Factory<AtdResourcePresenter> {
    private final MembersInjector<AtdResourcePresenter> atdResourcePresenterMembersInjector;
    private final Provider<AtdResourceContract.View> viewProvider;

    public AtdResourcePresenter_Factory(MembersInjector<AtdResourcePresenter> atdResourcePresenterMembersInjector, Provider<AtdResourceContract.View> viewProvider) {
        assert atdResourcePresenterMembersInjector != null;
        this.atdResourcePresenterMembersInjector = atdResourcePresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public AtdResourcePresenter get() {
        // Member injection runs after construction, so setupListeners sees the presenter's mView
        // already set.
        return MembersInjectors.injectMembers(atdResourcePresenterMembersInjector, new AtdResourcePresenter(viewProvider.get()));
    }

    /**
     * Both arguments must be non-null; the constructor asserts this.
     */
    public static Factory<AtdResourcePresenter> create(MembersInjector<AtdResourcePresenter> atdResourcePresenterMembersInjector, Provider<AtdResourceContract.View> viewProvider) {
        return new AtdResourcePresenter_Factory(atdResourcePresenterMembersInjector, viewProvider);
    }
}
