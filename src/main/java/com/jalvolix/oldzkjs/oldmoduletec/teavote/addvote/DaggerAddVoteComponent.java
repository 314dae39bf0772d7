/*
 * Assembles the add-vote object graph and injects it into AddVoteActivity. initialize chains the
 * providers in order: the module's view provider feeds the presenter factory, and that factory,
 * together with the presenter member injector, feeds the activity's member injector. The presenter
 * factory is not scoped, so each call to its get builds a new presenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddVoteComponent implements AddVoteComponent {
    private Provider<AddVotePresenter> addVotePresenterProvider;
    private MembersInjector<AddVotePresenter> addVotePresenterMembersInjector;
    private Provider<AddVoteContract.View> provideContractViewProvider;
    private MembersInjector<AddVoteActivity> addVoteActivityMembersInjector;

    private DaggerAddVoteComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The only way to create the component, since the constructor is private.
     */
    public static Builder builder(){
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder){
        this.addVotePresenterMembersInjector = AddVotePresenter_MembersInjector.create();
        this.provideContractViewProvider = AddVoteModule_ProvideContractViewFactory.create(builder.addVoteModule);
        this.addVotePresenterProvider = AddVotePresenter_Factory.create(addVotePresenterMembersInjector,provideContractViewProvider);
        this.addVoteActivityMembersInjector = AddVoteActivity_MembersInjector.create(addVotePresenterProvider);

    }

    @Override
    public void inject(AddVoteActivity addVoteActivity) {
        addVoteActivityMembersInjector.injectMembers(addVoteActivity);
    }


    public static final class Builder{
        private AddVoteModule addVoteModule;
        private ApplicationComponent applicationComponent;

        private Builder (){}

        /**
         * Both the module and the application component must be set before build, or an
         * IllegalStateException names the missing one; the setters themselves reject null.
         */
        public AddVoteComponent build(){
            if (addVoteModule == null) {
                throw new IllegalStateException(AddVoteModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddVoteComponent(this);
        }

        public Builder addVoteModule(AddVoteModule addVoteModule){
            this.addVoteModule = Preconditions.checkNotNull(addVoteModule);
            return this;
        }
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
