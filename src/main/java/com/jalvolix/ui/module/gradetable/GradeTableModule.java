/*
 * Supplies the grade-table screen's view and five fixed values to the dependency graph; all of
 * them are captured once in the constructor. The four strings are told apart only by their @Named
 * qualifiers, which must match the qualifiers on the presenter's constructor parameters. Each
 * provider returns its stored field unchanged, so the values stay the same for the module's whole
 * life.
 */
package com.jalvolix.ui.module.gradetable;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class GradeTableModule {

    private final GradeTableContract.View mView;
    private String mPracticeId;
    private String mPracticePlanId;
    private String mClassId;
    private String mShowType;
    private boolean mIsSubmit;

    /**
     * Nothing is checked here; a null string fails later, when the matching factory's get()
     * rejects it.
     */
    public GradeTableModule(GradeTableContract.View mView, String practiceId,
                            String practicePlanId, String classId,
                            String showType, boolean isSubmit) {
        this.mView = mView;
        this.mPracticeId = practiceId;
        this.mPracticePlanId = practicePlanId;
        this.mClassId = classId;
        this.mShowType = showType;
        this.mIsSubmit = isSubmit;
    }

    @Provides
    GradeTableContract.View provideContractView() {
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
    @Named("ShowType")
    String provideShowType() {
        return mShowType;
    }

    @Provides
    @Named("IsSubmit")
    boolean provideIsSubmit() {
        return mIsSubmit;
    }

}
