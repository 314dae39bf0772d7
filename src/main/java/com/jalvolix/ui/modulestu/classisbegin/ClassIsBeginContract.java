/*
 * Pairs the presenter and the view of the on-class screen. The presenter loads class resources by
 * class ID, watch type and order type, and the view shows the resulting ClassingResourceEntity and
 * receives its starting class ID.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.resource.ClassingResourceEntity;

public interface ClassIsBeginContract {

    interface Presenter extends BasePresenter{

        void getResourceData(String classId, String watchType, String orderType);
    }

    interface  View extends BaseView<Presenter> {

        void showClassingResource(ClassingResourceEntity classingResourceEntity);

        void setInitData(String classId);
    }

}
