/*
 * Implements AfterClassComponent by chaining factories: the module's view factory feeds the
 * presenter factory, and that feeds the activity members injector used by inject. The Builder
 * collects the module and the application component, and build will not proceed until both are
 * set.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAfterClassComponent implements AfterClassComponent {
    private MembersInjector<AfterClassActivity> afterClassActivityMembersInjector;
    private Provider<AfterClassPresenter> afterClassPresenterProvider;
    private MembersInjector<AfterClassPresenter> afterClassPresenterMembersInjector;
    private Provider<AfterClassContract.View> provideContractViewProvider;

    private DaggerAfterClassComponent(DaggerAfterClassComponent.Builder builder) {
        assert builder != null;

        this.initialize(builder);
    }

    public static DaggerAfterClassComponent.Builder builder() {
        return new DaggerAfterClassComponent.Builder();
    }

    /**
     * Each provider is created before the one that takes it: view provider, then presenter
     * factory, then activity injector. No presenter is built here; one is only made when inject
     * asks the chain for it.
     */
    private void initialize(final DaggerAfterClassComponent.Builder builder) {
        this.afterClassPresenterMembersInjector = AfterClassPresenter_MembersInjector.create();
        this.provideContractViewProvider = AfterClassModule_ProvideContractViewFactory.create(builder.afterClassModule);
        this.afterClassPresenterProvider = AfterClassPresenter_Factory.create(this.afterClassPresenterMembersInjector, this.provideContractViewProvider);
        this.afterClassActivityMembersInjector = AfterClassActivity_MembersInjector.create(this.afterClassPresenterProvider);
    }

    @Override
    public void inject(AfterClassActivity mainActivity) {
        this.afterClassActivityMembersInjector.injectMembers(mainActivity);
    }

    public static final class Builder {
        private AfterClassModule afterClassModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so with neither set the error names AfterClassModule.
         */
        public AfterClassComponent build() {
            if(this.afterClassModule == null) {
                throw new IllegalStateException(AfterClassModule.class.getCanonicalName() + " must be set");
            } else if(this.applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerAfterClassComponent(this);
            }
        }

        /**
         * Preconditions.checkNotNull throws on null at once, so a missing argument fails at this
         * call rather than later in build.
         */
        public DaggerAfterClassComponent.Builder afterClassModule(AfterClassModule afterClassModule) {
            this.afterClassModule = Preconditions.checkNotNull(afterClassModule);
            return this;
        }

        public DaggerAfterClassComponent.Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
