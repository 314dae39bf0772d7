/*
 * Declares the view and presenter roles for the paged exam-paper list: requestData asks for one
 * page by user, paper id, page number and page size, and the view receives the parsed entity
 * through showData.
 */
package com.jalvolix.oldzkjs.matedata.mateeaxm;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.OldEaxmEntity;

public interface MateEaxmContract {

    interface View extends BaseView {

        void showData(OldEaxmEntity entity);
    }

    interface Presenter extends BasePresenter {

        void requestData(String userId, String examPaperId, int currentPage, int pageSize);
    }


}
