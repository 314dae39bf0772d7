/*
 * Adapts the module's plan-id provider to a Factory of String. Each get re-reads the id stored in
 * the module and refuses null.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeCommentDetailModule_ProvidePracticePlanIdFactory implements Factory<String> {

    private final PracticeCommentDetailModule module;

    public PracticeCommentDetailModule_ProvidePracticePlanIdFactory(PracticeCommentDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(
                module.providePracticePlanId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(PracticeCommentDetailModule module) {
        return new PracticeCommentDetailModule_ProvidePracticePlanIdFactory(module);
    }

    /**
     * Calls the provider method directly with no null check, unlike get, so a null id passes
     * through here.
     */
    public static String proxyProvidePracticePlanId(PracticeCommentDetailModule instance) {
        return instance.providePracticePlanId();
    }
}
