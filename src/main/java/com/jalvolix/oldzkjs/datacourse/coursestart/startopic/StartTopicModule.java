/*
 * Hands the view given to the constructor to the graph as the StartTopicContract.View binding,
 * returning that same instance every time.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart.startopic;

import dagger.Module;
import dagger.Provides;

@Module
public class StartTopicModule {
    private final StartTopicContract.View mView;

    public StartTopicModule(StartTopicContract.View view){
        this.mView = view;
    }

    @Provides
    StartTopicContract.View provideContractView(){
        return mView;
    }
}
