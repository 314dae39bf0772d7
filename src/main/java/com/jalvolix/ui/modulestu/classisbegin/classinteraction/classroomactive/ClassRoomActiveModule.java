/*
 * Dagger module that carries the screen's view and its startup values into the object graph. The
 * values arrive once through the constructor and are returned unchanged by the provider methods.
 * Because six of the providers return String, @Named qualifiers keep those bindings apart.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * 数据提供Module
 */
@Module
public class ClassRoomActiveModule {
    /**
     * The only final field; the other fields are also assigned only in the constructor in the
     * shown code.
     */
    private final ClassRoomActiveContract.View mView;
    private  String mClassingActiveId;
    private  String mActiveType;
    private  String mTopicType;
    private  String mCourseActiveTopicResultId;
    private  String mActiveState;
    private  boolean mIsSelf;
    private  int mScore;
    private  String mThemeDiscussGroupRelId;

    /**
     * The eight values after the view follow the same order as View.setInitData. A null string
     * here is not rejected at construction; it fails later, when the matching factory's get()
     * runs.
     */
    public ClassRoomActiveModule(ClassRoomActiveContract.View view, String mClassingActiveId, String mActiveType, String mTopicType, String mCourseActiveTopicResultId, String mActiveState, boolean mIsSelf, int mScore,String mThemeDiscussGroupRelId) {
        mView = view;
        this.mClassingActiveId = mClassingActiveId;
        this.mActiveType = mActiveType;
        this.mTopicType = mTopicType;
        this.mCourseActiveTopicResultId = mCourseActiveTopicResultId;
        this.mActiveState = mActiveState;
        this.mIsSelf = mIsSelf;
        this.mScore = mScore;
        this.mThemeDiscussGroupRelId = mThemeDiscussGroupRelId;
    }

    @Provides
    ClassRoomActiveContract.View provideContractView(){
        return mView;
    }

    /**
     * Without the qualifier this binding and the other String providers would be duplicate
     * bindings of String, which Dagger rejects.
     */
    @Provides
    @Named("ClassingActiveId")
    String provideClassingActiveId(){
        return mClassingActiveId;
    }

    @Provides
    @Named("ActiveType")
    String provideActiveType(){
        return mActiveType;
    }

    @Provides
    @Named("TopicType")
    String provideTopicType(){
        return mTopicType;
    }

    @Provides
    @Named("CourseActiveTopicResultId")
    String provideCourseActiveTopicResultId(){
        return mCourseActiveTopicResultId;
    }


    @Provides
    @Named("ActiveState")
    String provideActiveState(){
        return mActiveState;
    }

    /**
     * Returns a primitive, so its factory boxes it to Boolean.
     */
    @Provides
    @Named("IsSelf")
    boolean provideIsSelf(){
        return mIsSelf;
    }

    @Provides
    @Named("Score")
    int provideScore(){
        return mScore;
    }

    @Provides
    @Named("ThemeDiscussGroupRelId")
    String provideThemeDiscussGroupRelId(){
        return mThemeDiscussGroupRelId;
    }
}
