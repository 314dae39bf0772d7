/*
 * Pairs the course push presenter with its view. The presenter loads course sections and sends
 * pushes, and it answers through showData with the loaded sections and through showPushData after
 * a push.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.oldzkjs.entity.CourseSectionEntity;

public interface CoursePushContract {

    interface  Presenter extends BasePresenter{
        void  requestData(String token, String mCourseid);

        void requestPushData(String token, String mClassingid, String mCourseAttRelId, String memberid, String mIsContainTopic, int section);
    }

    interface View extends BaseView<CoursePushContract.Presenter>{
        void showData(CourseSectionEntity entity);
        void  showPushData(BaseEntity resultEntity);

    }
}
