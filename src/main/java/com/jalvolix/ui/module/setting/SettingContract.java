/*
 * Pairs the settings view with its presenter: the presenter starts update checks and logout
 * requests, and the view receives the results through showCheckUpdate and showOutApp.
 */
package com.jalvolix.ui.module.setting;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.SettingEntity;

public interface SettingContract {
    interface View extends BaseView<Presenter> {
        void showCheckUpdate(SettingEntity entity);

        void showOutApp();
    }

    interface Presenter extends BasePresenter {
        void getCheckUpdate();

        void getOutApp(String token);
    }
}
