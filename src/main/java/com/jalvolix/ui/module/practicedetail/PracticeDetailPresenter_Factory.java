/*
 * Builds a PracticeDetailPresenter on each call to get. It first asks every stored provider for a
 * value and passes those values in a fixed order to the presenter's constructor. It then runs the
 * members injector over the new object before returning it. No instance is cached here, so each
 * get constructs a new presenter and queries each provider again. The static create method only
 * wraps the constructor, so a component can wire the providers once and keep the factory.
 */
package com.jalvolix.ui.module.practicedetail;

import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PracticeDetailPresenter_Factory
    implements Factory<PracticeDetailPresenter> {
    /**
     * Applied after construction, so any injected fields or methods of the presenter are not yet
     * set while its constructor runs.
     */
    private final MembersInjector<PracticeDetailPresenter>
    practiceDetailPresenterMembersInjector;

    private final Provider<PracticeDetailContract.View> viewProvider;

    private final Provider<HomeWorkService> homeWorkServiceProvider;

    private final Provider<UserSystemService> userSystemServiceProvider;

    /**
     * The five String providers are told apart only by position, so swapping two of them in create
     * or the constructor still compiles but feeds values to the wrong constructor parameters.
     */
    private final Provider<String> sourceProvider;

    private final Provider<String> showTypeProvider;

    private final Provider<String> practiceIdProvider;

    private final Provider<String> practicePlanIdProvider;

    private final Provider<String> classIdProvider;

    /**
     * Only stores the references; no provider is asked for a value until get runs.
     */
    public PracticeDetailPresenter_Factory(
        MembersInjector<PracticeDetailPresenter>
            practiceDetailPresenterMembersInjector,
        Provider<PracticeDetailContract.View> viewProvider,
        Provider<HomeWorkService> homeWorkServiceProvider,
        Provider<UserSystemService> userSystemServiceProvider,
        Provider<String> sourceProvider,
        Provider<String> showTypeProvider,
        Provider<String> practiceIdProvider,
        Provider<String> practicePlanIdProvider,
        Provider<String> classIdProvider) {
        this.practiceDetailPresenterMembersInjector =
            practiceDetailPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.homeWorkServiceProvider = homeWorkServiceProvider;
        this.userSystemServiceProvider = userSystemServiceProvider;
        this.sourceProvider = sourceProvider;
        this.showTypeProvider = showTypeProvider;
        this.practiceIdProvider = practiceIdProvider;
        this.practicePlanIdProvider = practicePlanIdProvider;
        this.classIdProvider = classIdProvider;
    }

    @Override
    public PracticeDetailPresenter get() {
        // Constructor injection happens first and member injection second; injectMembers returns
        // the same instance it was given.
        return MembersInjectors.injectMembers(
            practiceDetailPresenterMembersInjector,
            new PracticeDetailPresenter(
                viewProvider.get(),
                homeWorkServiceProvider.get(),
                userSystemServiceProvider.get(),
                sourceProvider.get(),
                showTypeProvider.get(),
                practiceIdProvider.get(),
                practicePlanIdProvider.get(),
                classIdProvider.get()));
    }

    /**
     * Static entry point used when wiring instead of the constructor; it calls none of the
     * providers.
     */
    public static Factory<PracticeDetailPresenter> create(
        MembersInjector<PracticeDetailPresenter>
            practiceDetailPresenterMembersInjector,
        Provider<PracticeDetailContract.View> viewProvider,
        Provider<HomeWorkService> homeWorkServiceProvider,
        Provider<UserSystemService> userSystemServiceProvider,
        Provider<String> sourceProvider,
        Provider<String> showTypeProvider,
        Provider<String> practiceIdProvider,
        Provider<String> practicePlanIdProvider,
        Provider<String> classIdProvider) {
        return new PracticeDetailPresenter_Factory(
            practiceDetailPresenterMembersInjector,
            viewProvider,
            homeWorkServiceProvider,
            userSystemServiceProvider,
            sourceProvider,
            showTypeProvider,
            practiceIdProvider,
            practicePlanIdProvider,
            classIdProvider);
    }
}
