/*
 * Gives the class schedule component the fragment as the contract view and the is_from_tec flag.
 * Both are fixed when ClassScheduleActivity.onCreate constructs the module.
 */
package com.jalvolix.ui.module.classschedule;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassScheduleModule {

    private final ClassScheduleContract.View mView;
    private final boolean mIsFromTec;

    public ClassScheduleModule(ClassScheduleContract.View view, boolean isFromTec) {
        mView = view;
        mIsFromTec = isFromTec;
    }

    @Provides
    ClassScheduleContract.View provideContractView() {
        return mView;
    }

    @Provides
    boolean provideIsFromTec() {
        return mIsFromTec;
    }

}
