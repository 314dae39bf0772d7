/*
 * Passes the class-member view given at construction into the dependency graph, so the presenter's
 * constructor can receive it.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import dagger.Module;
import dagger.Provides;

@Module
public class StudentOfClassModule {

    private final StudentOfClassContract.View mView;

    public StudentOfClassModule(StudentOfClassContract.View view) {
        mView = view;
    }

    @Provides
    StudentOfClassContract.View provideContractView() {
        return mView;
    }
}
