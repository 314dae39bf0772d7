/*
 * Pairs the view and presenter roles: the presenter fetches data for a token and class id, and the
 * view receives the resulting entity through showData.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;

public interface SourceSelectMeContract {
    interface View extends BaseView<Presenter> {
        void showData(CourseManageEntity courseManageEntity);
    }

    interface Presenter extends BasePresenter {
        void requestData(String token, String OnclassingId);
    }
}
