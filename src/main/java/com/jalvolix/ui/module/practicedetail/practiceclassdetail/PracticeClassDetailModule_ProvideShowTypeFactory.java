/*
 * Supplies the show type under the "showType" qualifier by calling the module's provideShowType on
 * each get, rejecting a null result through Preconditions.checkNotNull. The static proxy calls the
 * provider method directly without that check.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeClassDetailModule_ProvideShowTypeFactory implements Factory<String> {
	private final PracticeClassDetailModule module;

	public PracticeClassDetailModule_ProvideShowTypeFactory(PracticeClassDetailModule module) { 
		// Only enforced when assertions are enabled.
		assert module != null;
		this.module = module;
	}

	@Override
	public String get() {  
		return Preconditions.checkNotNull(
				module.provideShowType(), 
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(PracticeClassDetailModule module) {
		return new PracticeClassDetailModule_ProvideShowTypeFactory(module);
	}

	/** Proxies {@link PracticeClassDetailModule#provideShowType()}. */
	public static String proxyProvideShowType(PracticeClassDetailModule instance) {
		return instance.provideShowType();
	}
}
