/*
 * Dagger module that supplies the view passed to its constructor as the
 * CourseClassManContract.View, returning that same instance on each call.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseClassManModule {

    private final CourseClassManContract.View mView;

    public CourseClassManModule(CourseClassManContract.View view) {
        this.mView = view;
    }

    @Provides
    CourseClassManContract.View provideContractView(){
        return mView;
    }
}
