/*
 * Pairs the end-of-class view and presenter interfaces. The presenter loads summary data and ends
 * the class, and it reports back through showAfterClassData, finishSuccess or finishFile.
 */
package com.jalvolix.ui.module.classisover;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.AfterClassEntity;
import com.jalvolix.entity.oldstyle.AfterCourseEntity;

public interface ClassIsOverContract {

    interface View extends BaseView<Presenter>{

        /**
         * Receives the failure flag and message when ending the class fails.
         */
        void finishFile(int flag,String msg);

        void showAfterClassData(AfterClassEntity entity);

        void finishSuccess(AfterCourseEntity entity);

    }

    interface Presenter extends BasePresenter{

        /**
         * 加载课堂结束数据
         */
         void loadClassingData(String userInfoId,String currentOnClassId);
        /**
         * 课堂结束
         *
         */
        void finishClass(String teacherId, String classId);

    }

}
