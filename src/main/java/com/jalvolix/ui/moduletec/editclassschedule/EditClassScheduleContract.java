/*
 * Pairs the presenter and view types of the edit-class-schedule screen; neither adds methods
 * beyond its base.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

public interface EditClassScheduleContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
