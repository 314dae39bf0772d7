/*
 * Supplies each launch's values to injection: the fragment as the contract View, plus the class id
 * and show type, with the two strings told apart by their @Named qualifiers.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class MaterialOfClassModule {

    private final MaterialOfClassContract.View mView;
    private String mClassId;
    private String mShowType;

    public MaterialOfClassModule(MaterialOfClassContract.View view,
                                 String classId, String showType) {
        mView = view;
        mClassId = classId;
        mShowType = showType;
    }

    @Provides
    MaterialOfClassContract.View provideContractView() {
        return mView;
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

}
