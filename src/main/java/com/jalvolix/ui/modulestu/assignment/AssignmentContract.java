/*
 * Pairs the assignment screen's view and presenter types; neither adds members beyond its base
 * interface.
 */
package com.jalvolix.ui.modulestu.assignment;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

public interface AssignmentContract {

    interface View extends BaseView<AssignmentContract.Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
