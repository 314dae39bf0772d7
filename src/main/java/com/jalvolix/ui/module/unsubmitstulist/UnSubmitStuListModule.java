/*
 * Holds one screen's view and its three ids and hands them out through @Provides methods. The
 * @Named qualifiers keep the three String bindings apart, so each presenter argument gets the id
 * with the matching name.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class UnSubmitStuListModule {
    private final UnSubmitStuListContract.View mView;
    protected String mPracticePlanId;
    protected String mPracticeId;
    protected String mClassId;

    /**
     * Null ids are stored as given. They fail only later, when a provider factory checks the
     * returned value.
     */
    public UnSubmitStuListModule(UnSubmitStuListContract.View mView, String practicePlanId, String practiceId, String classId) {
        this.mView = mView;
        this.mPracticePlanId = practicePlanId;
        this.mPracticeId = practiceId;
        this.mClassId = classId;
    }

    @Provides
    UnSubmitStuListContract.View provideContractView() {
        return mView;
    }

    @Provides
    @Named("PracticePlanId")
    String providePracticePlanId() {
        return mPracticePlanId;
    }

    @Provides
    @Named("PracticeId")
    String providePracticeId() {
        return mPracticeId;
    }

    @Provides
    @Named("ClassId")
    String provideClassId() {
        return mClassId;
    }
}
