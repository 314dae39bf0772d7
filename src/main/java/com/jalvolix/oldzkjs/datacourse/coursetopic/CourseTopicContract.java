/*
 * Pairs the presenter and view of the course topic screen: the presenter runs the two course
 * requests, and the view receives the starting ids and whichever result arrives.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.OldCourseEntity;

public interface CourseTopicContract {

    interface Presenter extends BasePresenter{
        void getItemCourse(String token,String courseId);

        void getQueryStudentSubCourse(String token,String classId,String courseId);//学生获取数据源

    }

    interface View extends BaseView<Presenter>{

        /**
         * Called by the presenter while it is being injected, before any request is made.
         */
        void setInitData(String classId,String courseId,String type);

        void showItemCourse(OldCourseEntity itemCourse);

        /***
         * 学生数据源
         */
        void showStudentSubCourse(OldCourseEntity itemCourse);
    }

}
