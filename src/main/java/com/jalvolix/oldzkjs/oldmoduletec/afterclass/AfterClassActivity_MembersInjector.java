/*
 * Fills the @Inject presenter field of AfterClassActivity: the component passes each activity to
 * injectMembers, which asks the provider for a presenter and stores it in the field.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterClassActivity_MembersInjector implements MembersInjector<AfterClassActivity> {
    private final Provider<AfterClassPresenter> mAfterClassPresenterProvider;

    public AfterClassActivity_MembersInjector(Provider<AfterClassPresenter> mAfterClassPresenterProvider) {
        assert mAfterClassPresenterProvider != null;
        this.mAfterClassPresenterProvider = mAfterClassPresenterProvider;
    }

    public static MembersInjector<AfterClassActivity> create(Provider<AfterClassPresenter> mAfterClassPresenterProvider) {
        return new AfterClassActivity_MembersInjector(mAfterClassPresenterProvider);
    }

    /**
     * A null instance is rejected with NullPointerException; otherwise each call takes a new get()
     * from the provider, and with the component below that builds a new presenter.
     */
    @Override
    public void injectMembers(AfterClassActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mAfterClassPresenter = this.mAfterClassPresenterProvider.get();
        }
    }

    /**
     * Static form that sets the field from the given provider, without the null check.
     */
    public static void injectMAfterClassPresenter(AfterClassActivity instance, Provider<AfterClassPresenter> mAfterClassPresenterProvider) {
        instance.mAfterClassPresenter = mAfterClassPresenterProvider.get();
    }
}
