/*
 * Defines the view and presenter roles of the publish-material screen. The view is told which kind
 * it publishes and is shown the created item. The presenter takes the token, book version, class
 * id, time, file URL and type to publish.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;

public interface PublishMaterialContract {

    interface View extends BaseView<Presenter>{

        /**
         * 设置发布类型
         * @param showType  晨读 or 作业
         */
        void setPublishType(String showType);
        /**
         * 展示发布成功结果
         * @param material 晨读相关实体类
         */
        void showPublishSuccess(ReadingCentreEntity material);
    }

    interface Presenter extends BasePresenter{

        /**
         * 通用 发布素材
         */
        void publishMaterial(String token, String bookVersionId, long classIds, long time,
                                    String fileUrl ,String type);
    }
}
