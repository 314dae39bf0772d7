/*
 * Adapts the module's view method to a provider. Each get calls provideContractView and throws a
 * NullPointerException if that returns null. create wraps a module once, and
 * proxyProvideContractView calls the module directly without the null check.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectClassingClassesModule_ProvideContractViewFactory
		implements Factory<SelectClassingClassesContract.View> {
	private final SelectClassingClassesModule module;

	public SelectClassingClassesModule_ProvideContractViewFactory(
			SelectClassingClassesModule module) {
		this.module = module;
	}

	@Override
	public SelectClassingClassesContract.View get() {
		return Preconditions.checkNotNull(
				module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SelectClassingClassesContract.View> create(
			SelectClassingClassesModule module) {
		return new SelectClassingClassesModule_ProvideContractViewFactory(module);
	}

	public static SelectClassingClassesContract.View proxyProvideContractView(
			SelectClassingClassesModule instance) {
		return instance.provideContractView();
	}
}
