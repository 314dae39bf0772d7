package com.jalvolix.ui.module.schoollist;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link SchoolListPresenter}.
 */
@Module
public class SchoolListModule {

    private final SchoolListContract.View mView;

    /**
     * The view is the fragment the activity passes in; null is rejected later by the generated
     * factory, not here.
     */
    public SchoolListModule(SchoolListContract.View view) {
        mView = view;
    }


    @Provides
    SchoolListContract.View provideContractView(){
        return mView;
    }
}
