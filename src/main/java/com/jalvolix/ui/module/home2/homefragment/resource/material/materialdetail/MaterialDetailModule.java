/*
 * A Dagger module that keeps the view, the switch list, the clicked position and the unit course
 * id given to its constructor. It returns each of them unchanged through its own @Provides method,
 * so the presenter can take all four as constructor arguments.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class MaterialDetailModule {
    private final MaterialDetailContract.View mView;
    private ArrayList<ResourceSwitchEntity> mList;
    private String mUnitCourseId;
    private int mClickPosition;

    /**
     * The values are stored exactly as given and nothing is checked here. The provider factories
     * reject a null view, list or id when they are read.
     */
    public MaterialDetailModule(MaterialDetailContract.View mView, ArrayList<ResourceSwitchEntity> list, int clickPosition, String unitCourseId) {
        this.mView = mView;
        this.mList = list;
        this.mUnitCourseId = unitCourseId;
        this.mClickPosition = clickPosition;
    }

    @Provides
    MaterialDetailContract.View provideContractView() {
        return mView;
    }

    @Provides
    ArrayList<ResourceSwitchEntity> provideSwitchList() {
        return mList;
    }

    @Provides
    int provideClickPosition() {
        return mClickPosition;
    }

    @Provides
    String provideUnitCourseId() {
        return mUnitCourseId;
    }
}
