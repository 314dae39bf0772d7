/*
 * Fills the activity's presenter field from a provider. injectMembers rejects a null activity and
 * then asks the provider for a presenter. The static injectMPresenter makes the same assignment
 * without the null check.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectClassingClassesActivity_MembersInjector
		implements MembersInjector<SelectClassingClassesActivity> {
	private final Provider<SelectClassingClassesPresenter> mPresenterProvider;

	public SelectClassingClassesActivity_MembersInjector(
			Provider<SelectClassingClassesPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<SelectClassingClassesActivity> create(
			Provider<SelectClassingClassesPresenter> mPresenterProvider) {
		return new SelectClassingClassesActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(SelectClassingClassesActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each call asks the provider again, and with the component's unscoped presenter provider
		// every injection receives a fresh presenter.
		instance.mPresenter = mPresenterProvider.get();
	}

	public static void injectMPresenter(
			SelectClassingClassesActivity instance,
			Provider<SelectClassingClassesPresenter> mPresenterProvider) {
		instance.mPresenter = mPresenterProvider.get();
	}
}
