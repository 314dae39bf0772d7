/*
 * Creates a new presenter on every get. It pulls the view and both services from their providers,
 * calls the constructor, and then runs the presenter's members injector on the result. That second
 * step is where @Inject methods such as setupListeners run, so a presenter from this factory is
 * already registered on its view.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectClassingClassesPresenter_Factory
		implements Factory<SelectClassingClassesPresenter> {
	private final MembersInjector<SelectClassingClassesPresenter>
			selectClassingClassesPresenterMembersInjector;
	private final Provider<SelectClassingClassesContract.View> viewProvider;
	private final Provider<ClassesService> classesServiceProvider;
	private final Provider<OnClassingService> onClassingServiceProvider;

	public SelectClassingClassesPresenter_Factory(
			MembersInjector<SelectClassingClassesPresenter>
					selectClassingClassesPresenterMembersInjector,
			Provider<SelectClassingClassesContract.View> viewProvider,
			Provider<ClassesService> classesServiceProvider,
			Provider<OnClassingService> onClassingServiceProvider) {
		this.selectClassingClassesPresenterMembersInjector =
				selectClassingClassesPresenterMembersInjector;
		this.viewProvider = viewProvider;
		this.classesServiceProvider = classesServiceProvider;
		this.onClassingServiceProvider = onClassingServiceProvider;
	}

	@Override
	public SelectClassingClassesPresenter get() {
		// The providers are queried on every call, so the services are fetched from the
		// application component again for each new presenter.
		return MembersInjectors.injectMembers(
				selectClassingClassesPresenterMembersInjector,
				new SelectClassingClassesPresenter(
						viewProvider.get(), classesServiceProvider.get(), onClassingServiceProvider.get()));
	}

	/**
	 * Called from the component's initialize. The providers are stored here and not called until
	 * get.
	 */
	public static Factory<SelectClassingClassesPresenter> create(
			MembersInjector<SelectClassingClassesPresenter>
					selectClassingClassesPresenterMembersInjector,
			Provider<SelectClassingClassesContract.View> viewProvider,
			Provider<ClassesService> classesServiceProvider,
			Provider<OnClassingService> onClassingServiceProvider) {
		return new SelectClassingClassesPresenter_Factory(
				selectClassingClassesPresenterMembersInjector,
				viewProvider,
				classesServiceProvider,
				onClassingServiceProvider);
	}
}
