/*
 * Supplies three values fixed at construction to the dependency graph: the contract view, plus two
 * strings told apart by the @Named qualifiers "CourseId" and "MaterialName".
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class MaterialModule {

    private final MaterialContract.View mView;
    private String mCourseId,mMaterialName;

    public MaterialModule(MaterialContract.View view,String courseId,String materialName){
        mView = view;
        mCourseId = courseId;
        mMaterialName = materialName;
    }

    @Provides
    MaterialContract.View provideContractView(){
        return mView;
    }

    @Provides
    @Named("CourseId")
    String provideCourseId(){
        return mCourseId;
    }

    @Provides
    @Named("MaterialName")
    String provideMaterialName(){
        return mMaterialName;
    }
}
