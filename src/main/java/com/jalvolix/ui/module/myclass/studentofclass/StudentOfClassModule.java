/*
 * Carries per-screen values into the Dagger graph. The constructor stores the contract view, class
 * id, term id and three totals, and each @Provides method returns one of them unchanged. The
 * component wraps each method in a factory; the class id factory rejects a null value.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class StudentOfClassModule {

    private final StudentOfClassContract.View mView;

    private String mClassId;
    private String mClassTermId;

    private int mReadTotal;
    private int mWorkTotal;
    private int mSignInTotal;

    /**
     * The view is the fragment passed in by the activity, and the ids arrive there already turned
     * from null into empty strings.
     */
    public StudentOfClassModule(StudentOfClassContract.View view, String classId,String classTermId,
                                int readTotal,int workTotal,int signInTotal) {

        mView = view;
        this.mClassId = classId;
        this.mClassTermId = classTermId;

        this.mReadTotal = readTotal;
        this.mWorkTotal = workTotal;
        this.mSignInTotal = signInTotal;
    }

    @Provides
    StudentOfClassContract.View provideContractView() {
        return mView;
    }

    @Named("ClassId")
    @Provides
    String provideClassId() {
        return mClassId;
    }

    @Named("ClassTermId")
    @Provides
    String provideClassTermId() {
        return mClassTermId;
    }

    @Named("ReadTotal")
    @Provides
    int provideReadTotal() {
        return mReadTotal;
    }

    @Named("WorkTotal")
    @Provides
    int provideWorkTotal() {
        return mWorkTotal;
    }

    @Named("SignInTotal")
    @Provides
    int provideSignInTotal() {
        return mSignInTotal;
    }
}
