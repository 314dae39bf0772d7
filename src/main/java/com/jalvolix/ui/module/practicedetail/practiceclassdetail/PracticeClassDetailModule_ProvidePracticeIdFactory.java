/*
 * Supplies the practice identifier under the "practiceId" qualifier by calling the module's
 * providePracticeId on each get, rejecting a null result through Preconditions.checkNotNull. The
 * static proxy calls the provider method directly without that check.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeClassDetailModule_ProvidePracticeIdFactory implements Factory<String> {
	private final PracticeClassDetailModule module;

	public PracticeClassDetailModule_ProvidePracticeIdFactory(PracticeClassDetailModule module) { 
		// Only enforced when assertions are enabled.
		assert module != null;
		this.module = module;
	}

	@Override
	public String get() {  
		return Preconditions.checkNotNull(
				module.providePracticeId(), 
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(PracticeClassDetailModule module) {
		return new PracticeClassDetailModule_ProvidePracticeIdFactory(module);
	}

	/** Proxies {@link PracticeClassDetailModule#providePracticeId()}. */
	public static String proxyProvidePracticeId(PracticeClassDetailModule instance) {
		return instance.providePracticeId();
	}
}
