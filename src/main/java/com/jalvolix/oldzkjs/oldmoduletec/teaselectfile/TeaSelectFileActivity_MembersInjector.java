/*
 * Sets the activity's mPresenter field from a presenter provider. injectMembers rejects a null
 * activity with a NullPointerException and then calls get on each injection. The static
 * injectMPresenter does the same assignment without the null check. DaggerTeaSelectFileComponent
 * obtains this injector through create.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeaSelectFileActivity_MembersInjector implements
        MembersInjector<TeaSelectFileActivity> {
    private final Provider<TeaSelectFilePresenter> mPresenterProvider;

    public TeaSelectFileActivity_MembersInjector(
            Provider<TeaSelectFilePresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TeaSelectFileActivity> create(
            Provider<TeaSelectFilePresenter> mPresenterProvider) {
        return new TeaSelectFileActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TeaSelectFileActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(TeaSelectFileActivity instance,
                                        Provider<TeaSelectFilePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
