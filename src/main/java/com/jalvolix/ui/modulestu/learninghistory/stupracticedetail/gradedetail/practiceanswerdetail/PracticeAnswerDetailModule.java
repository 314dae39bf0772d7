/*
 * Supplies the presenter's dependencies for one screen. The view and six string parameters are
 * captured once in the constructor, and each provider method returns one of them unchanged.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class PracticeAnswerDetailModule {
    private final PracticeAnswerDetailContract.View mView;
    private String mPracticeId;
    private String mPracticePlanId;
    private String mPracticeChapterId;
    private String mClassId;
    private String mMemberId;
    private String mShowType;

    /**
     * None of these may be null, because the matching factories reject a null return when the
     * value is requested.
     */
    public PracticeAnswerDetailModule(PracticeAnswerDetailContract.View view, String practiceId
            , String practicePlanId, String practiceChapterId,String classId,String memberId,String showType) {
        this.mView = view;
        this.mPracticeId = practiceId;
        this.mPracticePlanId = practicePlanId;
        this.mPracticeChapterId = practiceChapterId;
        this.mClassId = classId;
        this.mMemberId = memberId;
        this.mShowType = showType;
    }

    @Provides
    PracticeAnswerDetailContract.View provideContractView() {
        return mView;
    }
    @Named("PracticeId")
    @Provides
    String providePracticeId() {
        return mPracticeId;
    }

    @Named("PracticePlanId")
    @Provides
    String providePracticePlanId() {
        return mPracticePlanId;
    }

    @Named("PracticeChapterId")
    @Provides
    String providePracticeChapterId() {
        return mPracticeChapterId;
    }

    @Named("ClassId")
    @Provides
    String provideClassId() {
        return mClassId;
    }


    @Named("MemberId")
    @Provides
    String provideMemberId() {
        return mMemberId;
    }


    @Named("ShowType")
    @Provides
    String provideShowType() {
        return mShowType;
    }

}
