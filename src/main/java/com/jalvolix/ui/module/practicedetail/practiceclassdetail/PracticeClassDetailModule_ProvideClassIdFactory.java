/*
 * Supplies the class identifier to the graph by calling the module's provideClassId on each get. A
 * null result is rejected by Preconditions.checkNotNull with the given message, while the static
 * proxy calls the provider method directly without that check.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeClassDetailModule_ProvideClassIdFactory implements Factory<String> {
	private final PracticeClassDetailModule module;

	public PracticeClassDetailModule_ProvideClassIdFactory(PracticeClassDetailModule module) { 
		// This check only runs when assertions are enabled; otherwise a null module surfaces later
		// in get.
		assert module != null;
		this.module = module;
	}

	@Override
	public String get() {  
		return Preconditions.checkNotNull(
				module.provideClassId(), 
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(PracticeClassDetailModule module) {
		return new PracticeClassDetailModule_ProvideClassIdFactory(module);
	}

	/** Proxies {@link PracticeClassDetailModule#provideClassId()}. */
	public static String proxyProvideClassId(PracticeClassDetailModule instance) {
		return instance.provideClassId();
	}
}
