/*
 * Holds the view and four identifier strings given at construction and hands them to the
 * dependency graph, binding each string under its own @Named qualifier so the otherwise identical
 * String bindings can be told apart. Each provide method returns its stored field as it stands.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class PracticeClassDetailModule {
    private final PracticeClassDetailContract.View mView;
    /**
     * Set only in the constructor and never reassigned in this class.
     */
    private String mShowType,mPracticePlanId,mPracticeId,mClassId;

    public PracticeClassDetailModule(PracticeClassDetailContract.View view,String showType,String
            planId,String practiceId,String classId) {
        mView = view;
        mPracticeId = practiceId;
        mShowType = showType;
        mPracticePlanId = planId;
        mClassId = classId;
    }

    @Provides
    PracticeClassDetailContract.View provideContractView(){
        return mView;
    }

    @Provides
    @Named("showType")
    String provideShowType(){
        return mShowType;
    }

    @Provides
    @Named("practiceId")
    String providePracticeId(){
        return mPracticeId;
    }

    @Provides
    @Named("practicePlanId")
    String providePracticePlanId(){
        return mPracticePlanId;
    }

    @Provides
    @Named("classId")
    String provideClassId(){
        return mClassId;
    }
}
