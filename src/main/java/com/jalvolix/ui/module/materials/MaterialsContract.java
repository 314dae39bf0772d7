/*
 * Pairs the materials presenter and view: the presenter fetches one page of courses for a token,
 * and the view receives the result as a single OldCourseEntity.
 */
package com.jalvolix.ui.module.materials;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.OldCourseEntity;

public interface MaterialsContract {
    interface Presenter extends BasePresenter{
        void requestData(String userToken,int page ,int pagesize);
    }
    interface View extends BaseView<Presenter>{
        void showData(OldCourseEntity entity);
    }
}
