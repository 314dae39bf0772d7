/*
 * Assembles the objects the course-topic screen needs. A Builder collects a CourseTopicModule and
 * an ApplicationComponent, and build() refuses to go on if either is missing. initialize then
 * wires providers so that each one exists before anything that consumes it. The module supplies
 * the view, class id, course id and role type. The application component supplies the
 * MaterialService through a small adapter provider. inject passes the activity to a members
 * injector, which obtains a CourseTopicPresenter from the presenter factory.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.MaterialService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseTopicComponent implements CourseTopicComponent {
    private MembersInjector<CourseTopicPresenter> courseTopicPresenterMembersInjector;

    private Provider<CourseTopicContract.View> provideContractViewProvider;
    private Provider<MaterialService> getMaterialServiceProvider;
    private Provider<String> provideClassIdProvider;
    private Provider<String> provideCourseIdProvider;
    private Provider<String> provideRoleTypeProvider;
    private Provider<CourseTopicPresenter> courseTopicPresenterProvider;

    private MembersInjector<CourseTopicActivity> courseTopicActivityMembersInjector;


    /**
     * Private, so the only way in is Builder.build, which has already checked that both
     * dependencies are set.
     */
    private DaggerCourseTopicComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider field is assigned before a later factory receives it. The
     * presenter factory comes after its five inputs, and the activity injector comes last. Moving
     * a line earlier would hand a still-null field to a factory.
     */
    private void initialize(final Builder builder) {

        this.courseTopicPresenterMembersInjector = CourseTopicPresenter_MembersInjector.create();

        this.provideContractViewProvider = CourseTopicModule_ProvideContractViewFactory.create(builder.courseTopicModule);

        this.getMaterialServiceProvider = new GetMaterialServiceProvider(builder.applicationComponent);

        this.provideClassIdProvider = CourseTopicModule_ProvideClassIdFactory.create(builder.courseTopicModule);

        this.provideCourseIdProvider = CourseTopicModule_ProvideCourseIdFactory.create(builder.courseTopicModule);

        this.provideRoleTypeProvider = CourseTopicModule_ProvideRoleTypeFactory.create(builder.courseTopicModule);

        // Receives providers rather than values, so the module and application component are read
        // only when a presenter is requested.
        this.courseTopicPresenterProvider = CourseTopicPresenter_Factory.create(courseTopicPresenterMembersInjector, provideContractViewProvider, getMaterialServiceProvider, provideClassIdProvider, provideCourseIdProvider, provideRoleTypeProvider);

        this.courseTopicActivityMembersInjector = CourseTopicActivity_MembersInjector.create(courseTopicPresenterProvider);
    }

    @Override
    public void inject(CourseTopicActivity activity) {
        courseTopicActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private CourseTopicModule courseTopicModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * A missing dependency fails here with an IllegalStateException that names the class, not
         * later during injection.
         */
        public CourseTopicComponent build() {
            if (courseTopicModule == null) {
                throw new IllegalStateException(CourseTopicModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCourseTopicComponent(this);
        }

        public Builder courseTopicModule(CourseTopicModule courseTopicModule) {
            // A null argument throws NullPointerException at once, so build's null checks only
            // catch a setter that was never called.
            this.courseTopicModule = Preconditions.checkNotNull(courseTopicModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts the application component's getMaterialService accessor to the Provider form, so the
     * presenter factory can take it like the module-backed providers.
     */
    private static class GetMaterialServiceProvider implements Provider<MaterialService> {
        private final ApplicationComponent applicationComponent;

        GetMaterialServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MaterialService get() {
            // If the application component returns null, this throws with the given message
            // instead of passing null to the presenter.
            return Preconditions.checkNotNull(applicationComponent.getMaterialService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
