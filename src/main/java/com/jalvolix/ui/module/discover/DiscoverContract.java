/*
 * Pairs the discover view and presenter types; neither adds methods beyond BaseView and
 * BasePresenter.
 */
package com.jalvolix.ui.module.discover;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

public interface DiscoverContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
