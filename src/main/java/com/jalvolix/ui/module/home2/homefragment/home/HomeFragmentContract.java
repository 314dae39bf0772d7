/*
 * Pairs the home screen's View callbacks with its Presenter requests in one MVP contract. The
 * presenter fetches the class count, join-class results, teacher or student home data and update
 * settings, and reports each back through the matching View method. The top menu lists are read
 * from the presenter directly rather than through a View callback.
 */
package com.jalvolix.ui.module.home2.homefragment.home;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.UserInfoEntity;
import com.jalvolix.entity.oldstyle.SettingEntity;

import java.util.List;

public interface HomeFragmentContract {

    interface View extends BaseView<Presenter> {

        void showJoinClass(BaseEntity baseEntity);

        void showJoinClassFail(int flag, String msg);

        void showHomeData(HomeEntity entity);

        void showCheckUpdate(SettingEntity checkEntity);

        void setUserInfo(UserInfoEntity userInfo);

    }

    interface Presenter extends BasePresenter {

        void getClassCount(String token);

        void getJoinClass(String token, String qrcode, String verify, String verifyValue);

        void getTecHomeData(String token);

        void getStuHomeData(String token);

        void getCheckUpdate();

        List<MenuItemEntity> getTecTopMenu();

        List<MenuItemEntity> getStuTopMenu();

    }
}
