/*
 * Wraps the module's view provider in a Factory so the contract view can be requested on demand.
 * Each call to get asks the module again and rejects a null result.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeCommentDetailModule_ProvideContractViewFactory implements Factory<PracticeCommentDetailContract.View> {

    private final PracticeCommentDetailModule module;

    public PracticeCommentDetailModule_ProvideContractViewFactory(PracticeCommentDetailModule module) {
        // The assert runs only when the JVM has assertions enabled, so otherwise a null module
        // fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public PracticeCommentDetailContract.View get() {
        // A null view throws NullPointerException with this message instead of reaching the
        // presenter, because the provider method is not marked nullable.
        return Preconditions.checkNotNull(
                module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PracticeCommentDetailContract.View> create(PracticeCommentDetailModule module) {
        return new PracticeCommentDetailModule_ProvideContractViewFactory(module);
    }

    public static PracticeCommentDetailContract.View proxyProvideContractView(PracticeCommentDetailModule instance) {
        return instance.provideContractView();
    }
}
