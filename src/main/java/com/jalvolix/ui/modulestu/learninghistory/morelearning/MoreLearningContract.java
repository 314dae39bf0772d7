/*
 * Pairs a View, which receives its presenter, the initial show type and each loaded page, with a
 * Presenter that requests one page of a student's practice list.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;

public interface MoreLearningContract {

    interface View extends BaseView<Presenter>{

        void showMaterialList(ReadingCentreEntity data);

        void setInitView(String showType);
    }

    interface Presenter extends BasePresenter{

        void loadSubmitList(String token, String entrance,String teachingType, int page, int pageSize);
    }
}
