/*
 * Adapts PushCourseModule.provideContractView to a Dagger Factory, so each get() asks the module
 * for the view it holds.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource.reception;

import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCourseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("SpellCheckingInspection")
public final class PushCourseModule_ProvideContractViewFactory
		implements Factory<PushCourseContract.View> {
	private final PushCourseModule module;

	public PushCourseModule_ProvideContractViewFactory(PushCourseModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public PushCourseContract.View get() {
		// If the module returns null, this throws a NullPointerException with the given message
		// instead of injecting null.
		return Preconditions.checkNotNull(
				module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PushCourseContract.View> create(PushCourseModule module) {
		return new PushCourseModule_ProvideContractViewFactory(module);
	}

	/**
	 * Unlike get, this calls the module directly and returns whatever it yields, null included.
	 */
	public static PushCourseContract.View proxyProvideContractView(PushCourseModule instance) {
		return instance.provideContractView();
	}
}
