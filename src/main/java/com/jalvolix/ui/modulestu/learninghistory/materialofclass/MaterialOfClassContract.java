/*
 * Pairs the list screen's view and presenter: the presenter loads one page of class practice by
 * token, type and class id; the view gets its ids and each page.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.ClassHomeWorkListEntity;

public interface MaterialOfClassContract {

    interface View extends BaseView<Presenter> {

        void showList(ClassHomeWorkListEntity data);

        void setInitData(String classId, String showType);

    }

    interface Presenter extends BasePresenter {

        void loadList(String token, String type, String classId, int page, int size);

    }

}
