/*
 * Dagger module that gives the view passed to its constructor to anything needing a
 * CoursePushContract.View, returning the same instance on each call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import dagger.Module;
import dagger.Provides;

@Module
public class CoursePushModule {

    private final CoursePushContract.View mView;

    public CoursePushModule(CoursePushContract.View view) {
        this.mView = view;
    }

    @Provides
    CoursePushContract.View provideContractView(){
        return mView;
    }
}
