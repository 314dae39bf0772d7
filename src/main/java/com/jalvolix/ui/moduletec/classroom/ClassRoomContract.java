package com.jalvolix.ui.moduletec.classroom;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.CourseManageEntity;

public interface ClassRoomContract {

    interface View extends BaseView<ClassRoomContract.Presenter>
    {
        /**
         * 设置当前课堂的onClassingId
         * @param onClassingId
         */
        void setInitData(String onClassingId);

        /**
         * 获取课堂详情后
         * @param courseManageEntity
         */
        void showClassRoomData(CourseManageEntity courseManageEntity);

        /**
         * 二维码信息发生回来发现成功
         */
        void qrCodeSuccess();

        /**
         * 二维码信息发生回来发现失败
         * @param code
         * @param msg
         */
        void qrCodeFile(int code, String msg);

    }

    /**
     * Results come back through the View callbacks, never as return values.
     */
    interface Presenter extends BasePresenter
    {
        /**
         * 获取课堂详情数据
         * @param token
         * @param onClassingId
         */
        void getClassRoomData(String token, String onClassingId);

        /**
         * 扫描二维码后的校验
         * @param token
         * @param uid
         */
        void checkQRCode(String token, String uid);

    }

}
