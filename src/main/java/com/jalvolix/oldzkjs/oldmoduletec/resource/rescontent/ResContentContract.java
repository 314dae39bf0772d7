/*
 * Pairs the screen's presenter and view interfaces: the presenter is asked for data by two string
 * ids, and the view renders one TeaResourseEntity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public interface ResContentContract {

    interface Presenter extends BasePresenter {
        void requestData(String classId, String kid);
    }

    interface View extends BaseView<ResContentContract.Presenter> {
        void showData(TeaResourseEntity resourceVo);
    }
}
