/*
 * Pairs the presenter and view roles for the topic list screen. The presenter first pushes ids
 * through setInitData, then collectErrorTopic requests the list, and the view receives it through
 * showErrorTopicList or the inherited showError.
 */
package com.jalvolix.ui.module.collecterroranswer;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.TopicListEntity;

import java.util.List;

/**
 * 错题收集
 */

public interface CollectErrorAnswerContract {
    interface Presenter extends BasePresenter{
        /**
         * 错题收集列表
         * @param token  当前用户token
         * @param practicePlanId
         * @param practiceId
         * @param classId
         */
        void collectErrorTopic(String token, String practicePlanId, String practiceId, String classId);
    }
    interface View extends BaseView<Presenter>{
        //设置初始化数据
        void setInitData(String practicePlanId, String practiceId, String classId, String showType);
        //显示错题列表
        void showErrorTopicList(List<TopicListEntity> datas);
    }
}
