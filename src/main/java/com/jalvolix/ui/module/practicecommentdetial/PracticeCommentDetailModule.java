/*
 * Holds the view, the student entity and the practice plan id, all fixed when the module is built,
 * and offers each as a binding for the presenter's constructor.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import com.jalvolix.entity.newstyle.StudentEntity;

import dagger.Module;
import dagger.Provides;

@Module
public class PracticeCommentDetailModule {

    private final PracticeCommentDetailContract.View mView;
    private StudentEntity mStudentEntity;
    private String mPracticePlanId;

    /**
     * Values are stored as given, and a null here only shows up later as a NullPointerException
     * from the factory's not-null check.
     */
    public PracticeCommentDetailModule(PracticeCommentDetailContract.View contact,StudentEntity entity,String practicePlanId){
        mView = contact;
        mStudentEntity = entity;
        mPracticePlanId = practicePlanId;
    }

    @Provides
    PracticeCommentDetailContract.View provideContractView() {
        return mView;
    }

    @Provides
    StudentEntity provideStudentEntity(){
        return mStudentEntity;
    }

    @Provides
    String providePracticePlanId(){
        return mPracticePlanId;
    }
}
