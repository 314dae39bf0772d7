/*
 * Pairs the screen's presenter with its view: the presenter fetches a resource by token and id,
 * and the view receives the loaded entity through showData.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public interface ShowResourcesContract {

    interface Presenter extends BasePresenter {

        void showResourceData(String token, String resourseid);
    }

    interface View extends BaseView<Presenter> {

        void showData(TeaResourseEntity teaResourseEntity);
    }
}
