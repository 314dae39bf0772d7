/*
 * Pairs the message screen's view and presenter. The presenter fetches a page of messages or
 * deletes one by id, and the view receives the resulting OldMessageEntity through showData or
 * showDelete.
 */
package com.jalvolix.ui.module.message;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.OldMessageEntity;

public interface MessAgeContract {
    interface View extends BaseView<Presenter>{
        void showData(OldMessageEntity messages);
        //删除
        void showDelete(OldMessageEntity messages);
    }
    interface Presenter extends BasePresenter {
        /**
         * 获取我的消息列表
         */
        void requestMsg(String token,int page,int pageSize);
        /**
         * 删除我的某条消息
         */
        void requestDeleteMsg(String token,String userMsgId);
    }
}
