/*
 * Supplies the MyInfoContract.View it was constructed with. MyInfoActivity sets this to its
 * MyInfoFragment, so the presenter talks to that fragment.
 */
package com.jalvolix.ui.module.myinfo;

import dagger.Module;
import dagger.Provides;

@Module
public class MyInfoModule {

    private final MyInfoContract.View mView;

    public MyInfoModule(MyInfoContract.View myInfoView){
         mView = myInfoView;
    }

    @Provides
    MyInfoContract.View provideContractView(){
         return mView;
    }
}
