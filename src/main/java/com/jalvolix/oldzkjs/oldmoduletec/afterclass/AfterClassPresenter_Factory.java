/*
 * Builds a new AfterClassPresenter on each get: it takes the view from the view provider, calls
 * the constructor, then passes the object through the members injector, which runs the @Inject
 * method setupListeners.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AfterClassPresenter_Factory implements Factory<AfterClassPresenter> {
    private final MembersInjector<AfterClassPresenter> afterClassPresenterMembersInjector;
    private final Provider<AfterClassContract.View> viewProvider;

    public AfterClassPresenter_Factory(MembersInjector<AfterClassPresenter> afterClassPresenterMembersInjector, Provider<AfterClassContract.View> viewProvider) {
        assert afterClassPresenterMembersInjector != null;

        this.afterClassPresenterMembersInjector = afterClassPresenterMembersInjector;
        assert viewProvider != null;

        this.viewProvider = viewProvider;
    }

    @Override
    public AfterClassPresenter get() {
        // The order matters: the constructor needs the view first, and setupListeners runs only
        // during member injection after construction, so setPresenter sees a finished presenter;
        // injectMembers returns that same instance.
        return MembersInjectors.injectMembers(this.afterClassPresenterMembersInjector, new AfterClassPresenter(this.viewProvider.get()));
    }

    public static Factory<AfterClassPresenter> create(MembersInjector<AfterClassPresenter> afterClassPresenterMembersInjector, Provider<AfterClassContract.View> viewProvider) {
        return new AfterClassPresenter_Factory(afterClassPresenterMembersInjector, viewProvider);
    }
}
