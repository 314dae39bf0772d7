/*
 * Pairs the course index presenter, which is asked to load data for a token, a course id and a
 * category id, with the view that receives the loaded CourseEntity through showData.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.CourseEntity;

/**
 * 合同
 */

public interface CourseIndexContract {

    interface Presenter extends BasePresenter{
        void requestData(String token,String couresId,String cateId);
    }

    interface View extends BaseView<Presenter>{
        void showData(CourseEntity data);
    }
}
