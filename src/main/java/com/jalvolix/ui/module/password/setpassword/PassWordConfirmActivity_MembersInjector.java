/*
 * Sets an activity's presenter field from a provider. Each injection asks the provider again, so
 * with the component's factory every call gets a new presenter.
 */
package com.jalvolix.ui.module.password.setpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassWordConfirmActivity_MembersInjector
        implements MembersInjector<PassWordConfirmActivity> {
    private final Provider<PassWordConfirmPresenter> mPresenterProvider;

    public PassWordConfirmActivity_MembersInjector(Provider<PassWordConfirmPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PassWordConfirmActivity> create(
            Provider<PassWordConfirmPresenter> mPresenterProvider) {
        return new PassWordConfirmActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PassWordConfirmActivity instance) {
        // A null target is rejected up front with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static variant for the single field; unlike injectMembers, it does no null check on the
     * instance.
     */
    public static void injectMPresenter(
            PassWordConfirmActivity instance, Provider<PassWordConfirmPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
