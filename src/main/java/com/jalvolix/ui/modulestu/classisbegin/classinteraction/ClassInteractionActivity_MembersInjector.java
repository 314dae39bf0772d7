/*
 * Fills ClassInteractionActivity's package-visible mPresenter with the value from a Provider.
 * injectMembers throws NullPointerException for a null activity before assigning. The static
 * injectMPresenter does the same assignment without that null check.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassInteractionActivity_MembersInjector
        implements MembersInjector<ClassInteractionActivity> {
    private final Provider<ClassInteractionPresenter> mPresenterProvider;

    public ClassInteractionActivity_MembersInjector(
            Provider<ClassInteractionPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ClassInteractionActivity> create(
            Provider<ClassInteractionPresenter> mPresenterProvider) {
        return new ClassInteractionActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ClassInteractionActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is taken from the provider at injection time rather than stored when this
        // injector is built.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(ClassInteractionActivity instance,
                                        Provider<ClassInteractionPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
