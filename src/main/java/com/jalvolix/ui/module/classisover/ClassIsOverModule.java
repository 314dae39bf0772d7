/*
 * Carries the fragment passed in by ClassIsOverActivity and supplies it to the graph as the
 * contract view the presenter is built with.
 */
package com.jalvolix.ui.module.classisover;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassIsOverModule {

    private final ClassIsOverContract.View mView;

    public ClassIsOverModule(ClassIsOverContract.View view) {
        mView = view;
    }


    @Provides
    ClassIsOverContract.View provideContractView(){
        return mView;
    }
}
