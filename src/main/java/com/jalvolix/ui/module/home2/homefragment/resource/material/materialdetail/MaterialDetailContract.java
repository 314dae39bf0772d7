/*
 * Pairs the material-detail view and presenter. The view receives the resource list, the starting
 * index and the unit course id through setInitData, and the presenter adds nothing beyond
 * BasePresenter.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;

import java.util.ArrayList;

public interface MaterialDetailContract {

    interface View extends BaseView<Presenter> {
        void setInitData(ArrayList<ResourceSwitchEntity> list,int clickIndex,String unitCourseId);
    }

    interface Presenter extends BasePresenter {
    }
}
