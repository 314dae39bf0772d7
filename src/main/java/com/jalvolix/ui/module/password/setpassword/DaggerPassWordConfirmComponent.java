/*
 * Wires the set-new-password screen. The builder collects a PassWordConfirmModule and an
 * ApplicationComponent, and build checks that both are present. initialize then chains providers
 * so that inject can fill an activity's presenter field. Data flows from the module's view and the
 * application component's UserSystemService into the presenter factory, then through the
 * activity's members injector. Each inject call asks that chain for a presenter, so each call gets
 * a presenter built at that moment.
 */
package com.jalvolix.ui.module.password.setpassword;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPassWordConfirmComponent implements PassWordConfirmComponent {

    private MembersInjector<PassWordConfirmPresenter> passWordConfirmPresenterMembersInjector;
    private Provider<PassWordConfirmContract.View> provideContractViewProvider;
    private Provider<UserSystemService> getUserSystemServiceProvider;
    private Provider<PassWordConfirmPresenter> passWordConfirmPresenterProvider;
    private MembersInjector<PassWordConfirmActivity> passWordConfirmActivityMembersInjector;

    private DaggerPassWordConfirmComponent(Builder builder){
        initialize(builder);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Order matters here: each provider must exist before the factory that captures it. So the
     * presenter's injector, the view and the service come first, then the presenter factory, then
     * the activity injector that takes it.
     */
    private void initialize(final Builder builder){

        this.passWordConfirmPresenterMembersInjector
                = PassWordConfirmPresenter_MembersInjector.create();

        this.provideContractViewProvider
                = PassWordConfirmModule_ProvideContractViewFactory.create(builder.passWordConfirmModule);

        this.getUserSystemServiceProvider
                = new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(builder.applicationComponent);

        // No caching wraps this factory, so every get builds a new presenter and runs its members
        // injector on it.
        this.passWordConfirmPresenterProvider
                = PassWordConfirmPresenter_Factory.create(
                passWordConfirmPresenterMembersInjector,
                provideContractViewProvider,
                getUserSystemServiceProvider);

        this.passWordConfirmActivityMembersInjector
                = PassWordConfirmActivity_MembersInjector.create(passWordConfirmPresenterProvider);
    }

    @Override
    public void inject(PassWordConfirmActivity passWordConfirmActivity) {
        passWordConfirmActivityMembersInjector.injectMembers(passWordConfirmActivity);
    }

    /**
     * Adapts the parent component's getUserSystemService method to a Provider and calls that
     * method afresh on each get.
     */
    private static class com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService
            implements Provider<UserSystemService> {
        private final ApplicationComponent applicationComponent;

        com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserSystemService get()
        {
            // A null service from the application component fails here with a NullPointerException
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(
                    applicationComponent.getUserSystemService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private PassWordConfirmModule passWordConfirmModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required, and a missing one raises IllegalStateException naming
         * its class. The setters already reject null, so after build neither field is null.
         */
        public PassWordConfirmComponent build() {
            if (passWordConfirmModule == null) {
                throw new IllegalStateException(PassWordConfirmModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPassWordConfirmComponent(this);
        }

        public Builder passWordConfirmModule(PassWordConfirmModule passWordConfirmModule) {
            this.passWordConfirmModule = Preconditions.checkNotNull(passWordConfirmModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }


}
