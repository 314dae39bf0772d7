/*
 * Pairs the actions page with its presenter. The presenter fetches activities for a token, course
 * id and classing id, and the view receives the loaded AttendClassEntity.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.AttendClassEntity;

public interface AtdActionContract {
    public interface View extends BaseView<AtdActionContract.Presenter> {

        void showData(AttendClassEntity baseEntity);
    }

    public interface Presenter extends BasePresenter {
        void requestData(String uid, String classid,String classingid);
    }
}
