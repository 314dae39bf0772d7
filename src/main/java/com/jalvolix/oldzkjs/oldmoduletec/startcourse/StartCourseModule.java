/*
 * Holds the view passed to its constructor and returns it as the StartCourseContract.View binding;
 * a null view is caught only when the factory's get checks the result.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import dagger.Module;
import dagger.Provides;

@Module
public class StartCourseModule {
    private final StartCourseContract.View mView;

    public StartCourseModule(StartCourseContract.View view){
        mView = view;
    }

    @Provides
    StartCourseContract.View provideContractView() {
        return mView;
    }
}
