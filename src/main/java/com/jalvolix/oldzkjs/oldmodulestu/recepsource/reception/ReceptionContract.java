/*
 * Pairs a presenter that asks for a resource by token and resource id with a view that shows the
 * resulting TeaResourseEntity.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource.reception;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public interface ReceptionContract {

    interface Presenter extends BasePresenter{

        void requestData(String token,String resourceId);

    }

    interface View extends BaseView<Object> {

        void showData(TeaResourseEntity entity);

    }
}
