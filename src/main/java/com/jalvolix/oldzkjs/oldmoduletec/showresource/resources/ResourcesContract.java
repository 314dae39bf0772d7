/*
 * Pairs the resource screen's view and presenter. The presenter takes a token and resource ids,
 * and the view renders the resulting TeaResourseEntity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource.resources;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public interface ResourcesContract {
    interface View extends BaseView<Presenter> {
        void showData(TeaResourseEntity flag);
    }
    interface Presenter extends BasePresenter {
        void showResourceData(String token,String resourceIds);
    }
}
