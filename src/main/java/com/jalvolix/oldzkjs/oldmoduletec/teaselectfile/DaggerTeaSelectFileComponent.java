/*
 * Builds the object graph for the file selection screen by chaining providers: the module supplies
 * the view, the application component supplies the AttendService, the presenter factory combines
 * both, and the activity injector hands the resulting presenter to the activity. Construction goes
 * only through Builder, which requires both dependencies before build. initialize must create the
 * providers in dependency order before inject can be called.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeaSelectFileComponent implements TeaSelectFileComponent{
    private MembersInjector<TeaSelectFilePresenter> teaSelectFilePresenterMembersInjector;
    private Provider<TeaSelectFilePresenter> teaSelectFilePresenterProvider;
    private Provider<TeaSelectFileContract.View> provideContractViewProvider;
    private MembersInjector<TeaSelectFileActivity> teaSelectFileActivityMembersInjector;
    private Provider<AttendService> getAttendServiceProvider;
    private DaggerTeaSelectFileComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Order matters here: the presenter factory reads the view and service providers, and the
     * activity injector reads the presenter provider. Each must already be assigned when the next
     * one is created.
     */
    private void initialize(final Builder builder) {

        this.teaSelectFilePresenterMembersInjector = TeaSelectFilePresenter_MembersInjector.create();
        this.provideContractViewProvider = TeaSelectFileModule_ProvideContractViewFactory.create(builder.teaSelectFileModule);
        this.getAttendServiceProvider = new com_jalvolix_base_dagger_ApplicationComponent_getAttendService(builder.applicationComponent);
        this.teaSelectFilePresenterProvider = TeaSelectFilePresenter_Factory.create(teaSelectFilePresenterMembersInjector, provideContractViewProvider, getAttendServiceProvider);
        this.teaSelectFileActivityMembersInjector = TeaSelectFileActivity_MembersInjector.create(teaSelectFilePresenterProvider);
    }
    @java.lang.Override
    public void inject(TeaSelectFileActivity mTEaSelectFileAcitvity) {
        // Each call asks the presenter provider for an instance through the injector and stores it
        // in the given activity's mPresenter field.
        teaSelectFileActivityMembersInjector.injectMembers(mTEaSelectFileAcitvity);
    }
    public static final class Builder {
        private TeaSelectFileModule teaSelectFileModule;
        private ApplicationComponent applicationComponent;
        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing dependency; the module is checked
         * before the application component.
         */
        public TeaSelectFileComponent build() {
            if (teaSelectFileModule == null) {
                throw new IllegalStateException(TeaSelectFileModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTeaSelectFileComponent(this);
        }

        /**
         * Null is rejected here by checkNotNull, so build only ever sees a set value or the
         * untouched null default.
         */
        public Builder teaSelectFileModule(TeaSelectFileModule teaSelectFileModule) {
            this.teaSelectFileModule = Preconditions.checkNotNull(teaSelectFileModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
    /**
     * Adapts the application component's getAttendService into a Provider. Each get calls through
     * to the component and throws a NullPointerException with the given message if the component
     * returns null.
     */
    private static class com_jalvolix_base_dagger_ApplicationComponent_getAttendService implements Provider<AttendService> {
        private final ApplicationComponent applicationComponent;

        com_jalvolix_base_dagger_ApplicationComponent_getAttendService(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AttendService get() {
            return Preconditions.checkNotNull(applicationComponent.getAttendService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
