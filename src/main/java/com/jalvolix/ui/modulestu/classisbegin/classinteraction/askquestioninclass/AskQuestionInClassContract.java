package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.QuestionInClassListEntity;

/**
 * Description
 * <p>
 * 课中提问契约类
 */
public interface AskQuestionInClassContract {

    /**
     * Implemented by the fragment. The presenter calls these only while isActive() is true.
     */
    interface View extends BaseView<Presenter>{

        /**
         * 显示问题列表
         */
        void showQuestionList(QuestionInClassListEntity questionInClassListEntity);

        /**
         * 发布成功
         */
        void showPublishSuccess();

        /**
         * 发布失败
         */
        void showPublishError(int code ,String msg);

    }

    /**
     * p is the page number, where 1 is the newest page. ps is the page size; the fragment sends
     * 10.
     */
    interface  Presenter extends BasePresenter {

        /**
         * 加载问题列表
         * @param token
         * @param traningAndLessonsId
         * @param p
         * @param ps
         */
        void loadQuestionList(String token ,String traningAndLessonsId ,int p ,int ps);

        /**
         * 发布问题
         * @param token
         * @param traningAndLessonsId
         * @param content
         */
        void publishQuestion(String token ,String traningAndLessonsId ,String content);
    }
}
