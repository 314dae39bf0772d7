/*
 * Hands the view passed in at construction to the dependency graph as the contract's view.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

import dagger.Module;
import dagger.Provides;

@Module
public class PushCourseModule {
    private final PushCourseContract.View mView;

    public PushCourseModule(PushCourseContract.View view) {
        mView = view;
    }

    @Provides
    PushCourseContract.View provideContractView(){
        return mView;
    }
}
