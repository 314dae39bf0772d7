/*
 * Pairs the presenter and view of the class-member list. The presenter requests one page of
 * students, and the view receives the whole response entity.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.StudentOfClassListEntity;

/**
 * 班级成员列表
 */
public interface StudentOfClassContract {

    interface Presenter extends BasePresenter {
        /**
         * 获取班级学生列表
         */
        void getStudentClass(String token,String type,String classId,int pageSize,int pageIndex);

    }

    interface View extends BaseView<Presenter> {
        void showStudentClass(BaseEntity<StudentOfClassListEntity> value);
    }
}
