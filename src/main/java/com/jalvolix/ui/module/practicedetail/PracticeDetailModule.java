/*
 * Holds the view and five strings for the practice detail screen, captured when the module is
 * constructed, and exposes each through a provider method. The strings share one type, so each is
 * told apart by its @Named qualifier ("ShowType", "Source", "PracticeId", "PracticePlanId",
 * "ClassId"), and a consumer must ask with the matching name.
 */
package com.jalvolix.ui.module.practicedetail;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class PracticeDetailModule {

    private final PracticeDetailContract.View mView;

    private String mShowType;

    private String mSource;

    private String mPracticeId;//作业或者资料ID

    private String mPracticePlanId;//作业或者资料计划ID

    private String mClassId;//班级ID

    /**
     * Values are stored as given; null is not checked here, but the factories that call these
     * providers reject a null result.
     */
    public PracticeDetailModule(PracticeDetailContract.View mView, String mShowType, String mSource, String mPracticeId, String mPracticePlanId, String mClassId) {
        this.mView = mView;
        this.mShowType = mShowType;
        this.mSource = mSource;
        this.mPracticeId = mPracticeId;
        this.mPracticePlanId = mPracticePlanId;
        this.mClassId = mClassId;
    }

    @Provides
    PracticeDetailContract.View provideContractView(){
        return mView;
    }

    @Named("ShowType")
    @Provides
    String provideShowType(){
        return mShowType;
    }

    @Named("Source")
    @Provides
    String provideSource(){
        return mSource;
    }

    @Named("PracticeId")
    @Provides
    String providePracticeId(){
        return mPracticeId;
    }

    @Named("PracticePlanId")
    @Provides
    String providePracticePlanId(){
        return mPracticePlanId;
    }

    @Named("ClassId")
    @Provides
    String provideClassId(){
        return mClassId;
    }

}
