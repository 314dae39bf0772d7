/*
 * Pairs the view and presenter roles for this screen. The presenter takes a token and a resource
 * id to fetch data, and the view receives the resulting TeaResourseEntity through showData.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public interface ReceptionSourceContract
{
    interface View extends BaseView<Presenter>
    {
        void showData(TeaResourseEntity entity);
    }

    interface Presenter extends BasePresenter
    {
        void requestData(String token, String resourceId);
    }
}
