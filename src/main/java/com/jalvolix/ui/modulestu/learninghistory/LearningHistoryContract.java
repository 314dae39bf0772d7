package com.jalvolix.ui.modulestu.learninghistory;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.entity.newstyle.StuHomeWorkHistoryEntity;

/**
 * LearningHistoryContract
 * 学习记录主页
 */
public interface LearningHistoryContract {

    interface View extends BaseView<Presenter>{

        void showLearningData(StuHomeWorkHistoryEntity data);

        void showMoreLearningData(StuHomeWorkHistoryEntity data);

        void setShowType(String showType);

        /**
         * Receives one page of practices for the tab of dateType, the one the request was sent
         * with; null means there is nothing to show.
         */
        void showMaterialList(String dateType, ReadingCentreEntity data);
    }

    interface Presenter extends BasePresenter{

        void loadLearningData(String token, String studentId, int page, int pageSize);

        void loadMore(String token, String studentId, int page, int pageSize);

        /**
         * The fragment passes "TODAY" or "NOSUBMIT" as dateType, with pages counted from 1.
         */
        void loadMaterialList(String token,String studentId,String dateType,int page, int pageSize);
    }
}
