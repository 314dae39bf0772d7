/*
 * Pairs the presenter and view interfaces for the material screen. The presenter loads units by
 * course id and material name, and third-level resources by book id and name. The view receives
 * the initial name, the unit list and the sub-level data.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.resource.ResourceSubLevelEntity;
import com.jalvolix.entity.newstyle.resource.ResourceUnitEntity;

import java.util.List;

public interface MaterialContract {

    interface Presenter extends BasePresenter {
        void loadResourceUnitList(String courseId,String materialName);

        void loadThirdLevelResource(String bookId,String name);
    }

    /**
     * BaseView is parameterized with this screen's Presenter type, which ties each view to its
     * matching presenter.
     */
    interface View extends BaseView<MaterialContract.Presenter> {

        void setInitData(String materialName);

        void showUnitList(List<ResourceUnitEntity> sampleEntities);

        void showThirdLevelResource(ResourceSubLevelEntity data);
    }
}
