/*
 * Links the profile screen, which displays a MineEntity, with a presenter that loads that data for
 * a given login token.
 */
package com.jalvolix.ui.module.home2.homefragment.mine;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.MineEntity;

/**
 * 我的模块
 */
public interface MineFragmentContract {
    interface View extends BaseView<Presenter>{
        void showMineData(MineEntity data);
    }

    interface Presenter extends BasePresenter{
        void loadMineData(String token);
    }
}
