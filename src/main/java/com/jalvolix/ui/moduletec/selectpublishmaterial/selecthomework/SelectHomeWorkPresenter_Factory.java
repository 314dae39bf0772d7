/*
 * Builds SelectHomeWorkPresenter for Dagger. Each get() call draws the view, the show type and the
 * HomeWorkService from their providers, constructs a new presenter with them, and then runs the
 * members injector on it. The injector step is what calls the presenter's @Inject setupListeners
 * method, so the presenter is registered with its view before get() returns.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import com.jalvolix.http.services.HomeWorkService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectHomeWorkPresenter_Factory
        implements Factory<SelectHomeWorkPresenter> {
    /**
     * Runs the presenter's injected methods after construction; without it, setupListeners would
     * never be called.
     */
    private final MembersInjector<SelectHomeWorkPresenter> selectHomeWorkPresenterMembersInjector;
    private final Provider<SelectHomeWorkContract.View> viewProvider;
    private final Provider<String> showTypeProvider;
    private final Provider<HomeWorkService> homeWorkServiceProvider;

    public SelectHomeWorkPresenter_Factory(
            MembersInjector<SelectHomeWorkPresenter> selectHomeWorkPresenterMembersInjector,
            Provider<SelectHomeWorkContract.View> viewProvider,
            Provider<String> showTypeProvider,
            Provider<HomeWorkService> homeWorkServiceProvider) {
        this.selectHomeWorkPresenterMembersInjector = selectHomeWorkPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.showTypeProvider = showTypeProvider;
        this.homeWorkServiceProvider = homeWorkServiceProvider;
    }

    @Override
    public SelectHomeWorkPresenter get() {
        return MembersInjectors.injectMembers(
                selectHomeWorkPresenterMembersInjector,
                new SelectHomeWorkPresenter(
                        viewProvider.get(), showTypeProvider.get(), homeWorkServiceProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, returning the instance typed as a Factory.
     */
    public static Factory<SelectHomeWorkPresenter> create(
            MembersInjector<SelectHomeWorkPresenter> selectHomeWorkPresenterMembersInjector,
            Provider<SelectHomeWorkContract.View> viewProvider,
            Provider<String> showTypeProvider,
            Provider<HomeWorkService> homeWorkServiceProvider) {
        return new SelectHomeWorkPresenter_Factory(
                selectHomeWorkPresenterMembersInjector,
                viewProvider,
                showTypeProvider,
                homeWorkServiceProvider);
    }
}
