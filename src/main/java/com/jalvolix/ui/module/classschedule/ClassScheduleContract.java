/*
 * Contract between the class schedule presenter and its view. The view side adds only setIsFromTec
 * to BaseView.
 */
package com.jalvolix.ui.module.classschedule;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

public interface ClassScheduleContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {

        void setIsFromTec(boolean isFromTec);
    }

}
