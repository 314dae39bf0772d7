/*
 * Supplies the practice plan identifier under the "practicePlanId" qualifier by calling the
 * module's providePracticePlanId on each get, rejecting a null result through
 * Preconditions.checkNotNull. The static proxy returns the provider's value directly without that
 * check.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeClassDetailModule_ProvidePracticePlanIdFactory implements Factory<String> {
	private final PracticeClassDetailModule module;

	public PracticeClassDetailModule_ProvidePracticePlanIdFactory(PracticeClassDetailModule module) { 
		// Only enforced when assertions are enabled.
		assert module != null;
		this.module = module;
	}

	@Override
	public String get() {  
		return Preconditions.checkNotNull(
				module.providePracticePlanId(), 
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(PracticeClassDetailModule module) {
		return new PracticeClassDetailModule_ProvidePracticePlanIdFactory(module);
	}

	/** Proxies {@link PracticeClassDetailModule#providePracticePlanId()}. */
	public static String proxyProvidePracticePlanId(PracticeClassDetailModule instance) {
		return instance.providePracticePlanId();
	}
}
