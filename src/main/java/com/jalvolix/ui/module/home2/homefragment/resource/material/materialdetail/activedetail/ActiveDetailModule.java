/*
 * A Dagger module that hands the activity-detail view and unit course id, both given at
 * construction, to the presenter unchanged.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import dagger.Module;
import dagger.Provides;

@Module
public class ActiveDetailModule {
    private final ActiveDetailContract.View mView;
    private String mUnitCourseId;

    public ActiveDetailModule(ActiveDetailContract.View mView, String unitCourseId) {
        this.mView = mView;
        this.mUnitCourseId = unitCourseId;
    }

    @Provides
    ActiveDetailContract.View provideContractView() {
        return mView;
    }

    @Provides
    String provideUnitCourseId(){
        return mUnitCourseId;
    }
}
