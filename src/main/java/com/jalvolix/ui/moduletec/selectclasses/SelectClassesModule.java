/*
 * Supplies the fragment as the contract view, and the earlier selection, to the presenter.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import com.jalvolix.entity.newstyle.ClassEntity;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class SelectClassesModule {
    private final SelectClassesContract.View mView;
    private ArrayList<ClassEntity> mSelected;

    public SelectClassesModule(SelectClassesContract.View view, ArrayList<ClassEntity> lastSelectClasses) {
        mView = view;
        mSelected = lastSelectClasses;
    }


    @Provides
    SelectClassesContract.View provideContractView(){
        return mView;
    }

    @Provides
    ArrayList<ClassEntity> provideSelected(){
        // A missing selection becomes an empty list that the module keeps, so later calls return
        // that same list object.
        if (mSelected == null){
            mSelected = new ArrayList<>();
        }
        return mSelected;
    }
}
