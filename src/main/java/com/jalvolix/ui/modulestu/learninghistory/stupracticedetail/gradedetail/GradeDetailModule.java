/*
 * Hands the grade detail screen's view and four string parameters, captured at construction, to
 * the Dagger graph. Each string is exposed under its own @Named key, so the four String bindings
 * can be told apart when the presenter is injected.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class GradeDetailModule {

    private final GradeDetailContract.View mView;
    private String mPracticeId;
    private String mPracticePlanId;
    private String mClassId;
    private String mShowType;

    public GradeDetailModule(GradeDetailContract.View view,String practiceId,String practicePlanId,String classId,String showType) {
        mView = view;
        mPracticeId = practiceId;
        mPracticePlanId =practicePlanId;
        mClassId = classId;
        mShowType = showType;
    }
    @Provides
    GradeDetailContract.View provideContractView(){
        return mView;
    }

    @Provides
    @Named("PracticePlanId")
    String providePracticePlanId(){
        return mPracticePlanId;
    }

    @Provides
    @Named("PracticeId")
    String providePracticeId(){
        return mPracticeId;
    }

    @Provides
    @Named("ClassId")
    String provideClassId(){
        return mClassId;
    }

    @Provides
    @Named("ShowType")
    String provideShowType(){
        return mShowType;
    }

}
