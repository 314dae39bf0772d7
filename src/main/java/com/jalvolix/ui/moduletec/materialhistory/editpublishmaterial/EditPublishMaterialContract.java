/*
 * Defines the contract between the edit screen's view and presenter. The presenter side loads a
 * plan, saves changes or deletes it. The view side declares one callback per outcome, and
 * setInitData gives the view the show type and ids that it later passes back into those calls.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;

/**
 * 编辑发布的学习资料
 */
public interface EditPublishMaterialContract {

    interface View extends BaseView<Presenter>{

        void showPlanData(PracticeEntity entity);

        void saveSuccess(BaseEntity<ReadingCentreEntity> entity);

        void setInitData(String showType, String practiceId, String practicePlanId);

        void showDeleteSuccess(BaseEntity<Void> entity);
    }

    interface Presenter extends BasePresenter{

        /**
         * 加载练习数据
         * @param token token
         * @param practiceId 练习ID
         * @param practicePlanId 练习计划ID
         */
        void loadPlanData(String token, String practiceId, String practicePlanId);

        /**
         * 保存修改
         */
        void savePlanChange(String token, String publishType,long startTime, long endTime, String classId, String practiceId, String planId);

        /**
         * planId is the practice plan id the view received through setInitData. On the view,
         * showDeleteSuccess is the matching callback.
         */
        void deletePlan(String token, String planId);
    }

}
