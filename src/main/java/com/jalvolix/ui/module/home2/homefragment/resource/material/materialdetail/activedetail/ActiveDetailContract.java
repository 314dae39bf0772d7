/*
 * Pairs the presenter and view roles of the activity-detail list. The presenter loads one page of
 * activities. The view shows the result and receives its unit course id from the presenter before
 * any load.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.CourseAttEntity;

public interface ActiveDetailContract {

    interface Presenter extends BasePresenter {
        //加载活动列表
        void loadActiveList(String userToken, String unitCourseId, String unitCourseType, int page, int pageSize);
    }

    interface View extends BaseView<Presenter> {

        void showActiveList(CourseAttEntity entity);

        void setInitData(String mUnitCourseId);
    }
}
