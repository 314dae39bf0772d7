/*
 * Defines the contract between the home screen's view and its presenter. The presenter fetches the
 * class count, joins classes, checks for updates, and supplies student or teacher menus and home
 * data. It reports results back through the View callbacks: join success or failure, update info,
 * user info and home data.
 */
package com.jalvolix.ui.module.home;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.UserInfoEntity;
import com.jalvolix.entity.oldstyle.SettingEntity;

import java.util.List;

/**
 * @decrithe  首页合约
 */

public interface HomeContract {

    interface View extends BaseView<Presenter> {

        /**
         * Called when joining a class succeeds; failures go to showJoinClassFail with a flag and
         * message instead.
         */
        void showJoinClass(BaseEntity data);

        void showJoinClassFail(int flag, String msg);

        void showCheckUpdate(SettingEntity checkUpdateEntity);

        void setUserInfo(UserInfoEntity data);

        void showHomeData(HomeEntity data);
    }

    interface Presenter extends BasePresenter {
        void getClassCount(String token);
        /**
         * Takes the token and the class, session and course ids needed to join a class.
         */
        void getJoinClass(String token,String classid, String classingid, String courseid);
        void getCheckUpdate();
        List<MenuItemEntity> getStuTopMenu();
        List<MenuItemEntity> getTecTopMenu();
        void getStuHomeData(String token);
        void getTecHomeData(String token);
    }
}
