/*
 * Pairs presenter calls that load a class's resources by page and push chosen resources to members
 * with the view callbacks that receive each result.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public interface PushSourceContract {
    interface Presenter extends BasePresenter{
        void requestData(String access_token, String classId,int page,int pageSize);

        /**
         * In PushSourceFragment, memberIds is a comma-joined id string, or empty for all members.
         */
        void requestPushData(String accessToken,String resourceId,String memberIds);
    }

    interface View extends BaseView<Presenter>{
       void showData(TeaResourseEntity entity);


        void showPushData(TeaResourseEntity entity);
    }
}
