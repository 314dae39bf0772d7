/*
 * Supplies the fragment passed to its constructor as the contract view wherever the injection
 * graph needs one.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import dagger.Module;
import dagger.Provides;

@Module
public class ChoseCourseModule {

    private final ChoseCourseContract.View mView;

    public ChoseCourseModule(ChoseCourseContract.View view) {
        mView = view;
    }

    @Provides
    ChoseCourseContract.View provideContractView(){
        return mView;
    }
}
