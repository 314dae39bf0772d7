/*
 * Supplies the contract view to the graph by calling the module's provideContractView on each get.
 * A null view is rejected by Preconditions.checkNotNull with the given message, so a module built
 * with a null view fails when this binding is first requested. The static proxy skips that check.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeClassDetailModule_ProvideContractViewFactory implements Factory<PracticeClassDetailContract.View> {
	private final PracticeClassDetailModule module;

	public PracticeClassDetailModule_ProvideContractViewFactory(PracticeClassDetailModule module) { 
		// Only enforced when assertions are enabled.
		assert module != null;
		this.module = module;
	}

	@Override
	public PracticeClassDetailContract.View get() {  
		return Preconditions.checkNotNull(
				module.provideContractView(), 
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PracticeClassDetailContract.View> create(PracticeClassDetailModule module) {
		return new PracticeClassDetailModule_ProvideContractViewFactory(module);
	}

	/** Proxies {@link PracticeClassDetailModule#provideContractView()}. */
	public static PracticeClassDetailContract.View proxyProvideContractView(PracticeClassDetailModule instance) {
		return instance.provideContractView();
	}
}
