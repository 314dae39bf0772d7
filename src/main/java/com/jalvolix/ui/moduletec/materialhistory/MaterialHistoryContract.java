/*
 * Pairs the view and presenter interfaces for the material-history screen. The presenter methods
 * all take a user token plus type, status or paging arguments. The view declares setInitData for
 * its show type, callbacks for loaded lists, and showDeleteSuccess for the result of
 * deleteUnStartPractice.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;

public interface MaterialHistoryContract {
    interface View extends BaseView<MaterialHistoryContract.Presenter> {
        /**
         * Receives the show type that chooses between reading and homework material.
         */
        void setInitData(String showType);

        void showHistoryMaterial(ReadingCentreEntity entity);

        void showTodayMaterial(ReadingCentreEntity entity);

        /**
         * mesType is the one the list request was sent with, so the response fills that list.
         */
        void showMaterialList(String mesType, ReadingCentreEntity entity);

        void showDeleteSuccess(BaseEntity<Void> entity);

    }
    interface Presenter extends BasePresenter {
        void loadMaterialOfTodayData(String userToken, String centreType);

        void loadMaterialHistory(String userToken, String centreType,String currentDate, int pageNum, int pageSize);

        /**
         * The fragment passes its show type as courseType and, as mesType, either "CURRENT" or a
         * BooleanType string; its pageNum counts from 1.
         */
        void loadMaterialList(String userToken, String courseType, String mesType, int pageNum, int pageSize);

        /**
         * Used only for plans that have not started yet; the fragment offers it only when the
         * start time is in the future.
         */
        void deleteUnStartPractice(String userToken, String pcPractiveplanId);
    }
}
