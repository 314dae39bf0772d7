/*
 * Supplies the screen's view, passed in at construction, to the Dagger graph as
 * AtdCourseContract.View for building the presenter.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdcourse;

import dagger.Module;
import dagger.Provides;

@Module
public class AtdCourseModule {


    private final AtdCourseContract.View mView;

    public AtdCourseModule(AtdCourseContract.View view){
        mView = view;
    }

    @Provides
    AtdCourseContract.View provideContractView(){
        return mView;
    }
}
