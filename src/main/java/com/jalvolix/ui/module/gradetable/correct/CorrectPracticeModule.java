/*
 * Dagger module holding the fragment's contract view and the five starting values passed to its
 * constructor. Each @Provides method returns one stored value unchanged. The @Named qualifiers
 * keep the four String ids apart for injection, and the score is provided as a primitive double.
 */
package com.jalvolix.ui.module.gradetable.correct;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class CorrectPracticeModule {
    private final CorrectPracticeContract.View mView;
    /**
     * Held only so they can be handed out through the qualified providers below.
     */
    private String mPracticeId,mPracticePlanId,mClassId,mMemberId;
    private double mScore;

    public CorrectPracticeModule(CorrectPracticeContract.View view,String practiceId,String practicePlanId,String classId,String memberId,double score) {
        mView = view;
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        mClassId = classId;
        mMemberId = memberId;
        mScore = score;
    }

    @Provides
    CorrectPracticeContract.View provideContractView() {
        return mView;
    }

    @Provides
    @Named("PracticeId")
    String providePracticeId() {
        return mPracticeId;
    }

    @Provides
    @Named("PracticePlanId")
    String providePracticePlanId() {
        return mPracticePlanId;
    }

    @Provides
    @Named("ClassId")
    String provideClassId() {
        return mClassId;
    }

    @Provides
    @Named("MemberId")
    String provideMemberId() {
        return mMemberId;
    }

    @Provides
    @Named("Score")
    double provideScore() {
        return mScore;
    }
}
