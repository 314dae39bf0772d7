/*
 * Carries the fragment and the four intent strings into the graph, and each @Named provider
 * returns its stored value. The name strings must match the @Named qualifiers on the presenter
 * constructor exactly, including the lowercase showType. Null values are not stopped here but by
 * the factories that call these methods.
 */
package com.jalvolix.ui.module.collecterroranswer;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class CollectErrorAnswerModule {

    private final CollectErrorAnswerContract.View mView;
    private String mPracticePlanId;
    private String mPracticeId;
    private String mClassId;
    private String mShowType;

    public CollectErrorAnswerModule(CollectErrorAnswerContract.View view, String practicePlanId,
                                    String practiceId, String classId, String showType){
        mView = view;
        mPracticeId = practiceId;
        mShowType = showType;
        mPracticePlanId = practicePlanId;
        mClassId = classId;
    }

    @Provides
    CollectErrorAnswerContract.View provideContractView(){
        return mView;
    }

    @Provides
    @Named("showType")
    String provideShowType(){
        return mShowType;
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
}
