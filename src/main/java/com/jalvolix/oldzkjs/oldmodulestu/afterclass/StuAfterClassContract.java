/*
 * Pairs a view that receives its presenter and shows an AfterCourseEntity with a presenter that
 * requests that entity by token and classing id.
 */
package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.AfterCourseEntity;

public interface StuAfterClassContract {

    interface View extends BaseView<Presenter> {

        void showData(AfterCourseEntity baseEntity);

    }

    interface Presenter extends BasePresenter {

        void requestData(String token, String classingId);
    }
}
