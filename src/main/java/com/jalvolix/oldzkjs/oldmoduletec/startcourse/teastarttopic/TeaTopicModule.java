/*
 * Dagger module that hands the TeaTopicContract.View passed to its constructor to
 * TeaTopicComponent's injections.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse.teastarttopic;

import dagger.Provides;

@dagger.Module
public class TeaTopicModule {

    private final TeaTopicContract.View mView;

    public TeaTopicModule(TeaTopicContract.View view){
        mView = view;
    }

    @Provides
    TeaTopicContract.View provideContractView(){
        return mView;
    }
}
