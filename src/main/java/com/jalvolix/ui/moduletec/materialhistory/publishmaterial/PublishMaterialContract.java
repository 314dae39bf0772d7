/*
 * Defines the MVP pairing for publishing. The view receives the publish type and the success
 * result. The presenter sends the token, type, start and end times in milliseconds, comma-joined
 * class ids and the selected exercise id.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;

public interface PublishMaterialContract {

    interface View extends BaseView<Presenter> {
        void setPublishType(String type);
        void showPublishSuccess(ReadingCentreEntity entity); // 发布作业/晨读
    }

    interface Presenter extends BasePresenter {
        void publishMaterial(String token,
                             String type,
                             long startTime,
                             long endTime,
                             String classes,
                             String homeWordId);

    }

}
