/*
 * Fills the mPresenter field of a ClassRoomActivity from a presenter provider. injectMembers
 * throws NullPointerException for a null activity. The static injectMPresenter assigns the field
 * without that check.
 */
package com.jalvolix.ui.moduletec.classroom;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRoomActivity_MembersInjector implements MembersInjector<ClassRoomActivity> {

    private final Provider<ClassRoomPresenter> mPresenterProvider;

    public ClassRoomActivity_MembersInjector(Provider<ClassRoomPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ClassRoomActivity> create(Provider<ClassRoomPresenter> mPresenterProvider) {
        return new ClassRoomActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ClassRoomActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again; no presenter is cached here.
        instance.mPresenter = mPresenterProvider.get();
    }


    public static void injectMPresenter(
            ClassRoomActivity instance, Provider<ClassRoomPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

}
