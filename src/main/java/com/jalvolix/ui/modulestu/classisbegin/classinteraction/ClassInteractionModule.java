package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import dagger.Module;
import dagger.Provides;

/** 
 * This is a Dagger module. We use this to pass in the View dependency.
 */
@Module
public class ClassInteractionModule {

    /**
     * The fragment handed in by the activity.
     */
    private final ClassInteractionContract.View mView;

    public ClassInteractionModule(ClassInteractionContract.View view) {
        mView = view;
    }

    /**
     * Supplies that same view to anything in the component that needs
     * ClassInteractionContract.View.
     */
    @Provides
    ClassInteractionContract.View provideContractView() {
        return mView;
    }
}
