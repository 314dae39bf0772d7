/*
 * Groups the view and presenter contracts for the WX entry screen; the view receives results
 * through showData as a BaseEntity.
 */
package com.jalvolix.wxapi;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;

public interface WXentryContract {
    interface View extends BaseView{
        void showData(BaseEntity baseEntity);
    }
    interface Presenter extends BasePresenter{
        void requestData();
    }
}
