/*
 * Puts the fragment and the three ids from the activity into the Dagger graph. The ids are all
 * Strings and are told apart only by the names ClassId, CourseId and RoleType, which must match
 * the @Named qualifiers on the presenter constructor.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class CourseTopicModule {

    private final CourseTopicContract.View mView;

    private String mClassId;
    private String mCourseId;
    private String mRoleType;

    public CourseTopicModule(CourseTopicContract.View contract,String classid,String courseId,String type){
        mView = contract;
        mClassId = classid;
        mCourseId = courseId;
        mRoleType = type;
    }

    @Provides
    CourseTopicContract.View provideContractView(){
        return mView;
    }

    @Provides
    @Named("ClassId")
    String provideClassId(){
        return mClassId;
    }

    @Provides
    @Named("CourseId")
    String provideCourseId(){
        return mCourseId;
    }

    @Provides
    @Named("RoleType")
    String provideRoleType(){return mRoleType;}

}
