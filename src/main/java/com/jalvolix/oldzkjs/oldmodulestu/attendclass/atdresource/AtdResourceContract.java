/*
 * Pairs the resource-list screen with its presenter: the view receives one page of resources and
 * the presenter fetches pages by class and page number.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public interface AtdResourceContract {

    interface View extends BaseView<Presenter>{

        /**
         * Receives the whole response entity, so the view can read both its resource list and its
         * page info.
         */
        void showData(TeaResourseEntity baseEntity);
    }

    interface Presenter extends BasePresenter{

        /**
         * currentPage is 1-based, as the fragment counts it.
         */
        void requestData(String token,String classingId,int currentPage,int pageSize);
    }



}
