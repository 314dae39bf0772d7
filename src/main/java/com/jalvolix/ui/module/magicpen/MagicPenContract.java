/*
 * Pairs the drawing screen's view and presenter types; neither interface adds methods to its base
 * type.
 */
package com.jalvolix.ui.module.magicpen;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

/**
 * 涂鸦界面
 * 需要用到的View 操作接口
 * 需要用到的Presenter 操作接口
 */

public interface MagicPenContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
