/*
 * Builds a PracticeClassDetailPresenter on each get call. It pulls a value from every provider,
 * passes them to the constructor, and then runs the members injector on the new object, which is
 * the step that performs method injection. The four String providers are separate fields, so each
 * qualified identifier reaches its matching parameter. Their order follows the constructor:
 * planId, showType, practiceId, classId. create is a static shorthand for the constructor with the
 * same argument order.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.OperationService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PracticeClassDetailPresenter_Factory implements Factory<PracticeClassDetailPresenter> {
	private final MembersInjector<PracticeClassDetailPresenter> practiceClassDetailPresenterMembersInjector;
	private final Provider<PracticeClassDetailContract.View> viewProvider;
	private final Provider<HomeWorkService> homeWorkServiceProvider;
	private final Provider<OperationService> operationServiceProvider;
	private final Provider<String> practicePlanIdProvider;
	private final Provider<String> showTypeProvider;
	private final Provider<String> practiceIdProvider;
	private final Provider<String> classIdProvider;

	public PracticeClassDetailPresenter_Factory(MembersInjector<PracticeClassDetailPresenter> practiceClassDetailPresenterMembersInjector, Provider<PracticeClassDetailContract.View> viewProvider, Provider<HomeWorkService> homeWorkServiceProvider, Provider<OperationService> operationServiceProvider, Provider<String> practicePlanIdProvider, Provider<String> showTypeProvider, Provider<String> practiceIdProvider, Provider<String> classIdProvider) {  
		// These asserts reject null arguments only when assertions are enabled; otherwise a null
		// provider fails later inside get.
		assert practiceClassDetailPresenterMembersInjector != null;
		this.practiceClassDetailPresenterMembersInjector = practiceClassDetailPresenterMembersInjector;
		assert viewProvider != null;
		this.viewProvider = viewProvider;
		assert homeWorkServiceProvider != null;
		this.homeWorkServiceProvider = homeWorkServiceProvider;
		assert operationServiceProvider != null;
		this.operationServiceProvider = operationServiceProvider;
		assert practicePlanIdProvider != null;
		this.practicePlanIdProvider = practicePlanIdProvider;
		assert showTypeProvider != null;
		this.showTypeProvider = showTypeProvider;
		assert practiceIdProvider != null;
		this.practiceIdProvider = practiceIdProvider;
		assert classIdProvider != null;
		this.classIdProvider = classIdProvider;
	}

	@Override
	public PracticeClassDetailPresenter get() {  
		// Construction comes first and member injection second, so the presenter's fields are set
		// before its injected method runs. Each call creates a new presenter and fetches fresh
		// values from every provider.
		return MembersInjectors.injectMembers(
				practiceClassDetailPresenterMembersInjector, 
				new PracticeClassDetailPresenter(
						viewProvider.get(), 
						homeWorkServiceProvider.get(), 
						operationServiceProvider.get(), 
						practicePlanIdProvider.get(), 
						showTypeProvider.get(), 
						practiceIdProvider.get(), 
						classIdProvider.get()));
	}

	/**
	 * Takes the same arguments in the same order as the constructor and simply forwards them.
	 */
	public static Factory<PracticeClassDetailPresenter> create(MembersInjector<PracticeClassDetailPresenter> practiceClassDetailPresenterMembersInjector, Provider<PracticeClassDetailContract.View> viewProvider, Provider<HomeWorkService> homeWorkServiceProvider, Provider<OperationService> operationServiceProvider, Provider<String> practicePlanIdProvider, Provider<String> showTypeProvider, Provider<String> practiceIdProvider, Provider<String> classIdProvider) {  
		return new PracticeClassDetailPresenter_Factory(practiceClassDetailPresenterMembersInjector, viewProvider, homeWorkServiceProvider, operationServiceProvider, practicePlanIdProvider, showTypeProvider, practiceIdProvider, classIdProvider);
	}
}
