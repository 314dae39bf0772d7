/*
 * Builds a new AddVotePresenter on every get. It takes the view from the provider, calls the
 * constructor, then runs member injection on the instance, which for this class covers the @Inject
 * method setupListeners that registers the presenter with its view. Assertions check that both
 * dependencies are non-null.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AddVotePresenter_Factory implements Factory<AddVotePresenter> {
    private final MembersInjector<AddVotePresenter> addVotePresenterMembersInjector;
    private final Provider<AddVoteContract.View> viewProvider;

    public AddVotePresenter_Factory(MembersInjector<AddVotePresenter> addVotePresenterMembersInjector, Provider<AddVoteContract.View> viewProvider) {
        assert addVotePresenterMembersInjector != null;
        this.addVotePresenterMembersInjector = addVotePresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }
    @Override
    public AddVotePresenter get(){
        return MembersInjectors.injectMembers(addVotePresenterMembersInjector,new AddVotePresenter(viewProvider.get()));
    }
    public static Factory<AddVotePresenter> create(MembersInjector<AddVotePresenter> addVotePresenterMembersInjector,Provider<AddVoteContract.View> viewProvider){
        return new AddVotePresenter_Factory(addVotePresenterMembersInjector, viewProvider);
    }
}
