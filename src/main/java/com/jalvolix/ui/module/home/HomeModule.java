/*
 * Dagger module that provides the view and context passed to its constructor; each call returns
 * the same stored object.
 */
package com.jalvolix.ui.module.home;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private final HomeContract.View mView;
    private Context mContext;

    public HomeModule(HomeContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Provides
    HomeContract.View provideContractView(){
        return mView;
    }
    @Provides
    Context provideContext(){
        return mContext;
    }
}
