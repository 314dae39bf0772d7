/*
 * Pairs the class-list view with its presenter. Presenter methods take a user id plus paging
 * values or class details, and each view method receives a reply entity. A view gets its presenter
 * through setPresenter from BaseView.
 */
package com.jalvolix.ui.module.myclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;

public interface MyClassContract {
    interface View extends BaseView<Presenter> {

        void showTecClassesList(MyClassesListEntity teacherEntity);

        void showStuClassesList(MyClassesListEntity stuClassesListEntity);

        /**
         * termType is the one the list request was sent with, so the reply fills that list.
         */
        void showTermList(String termType, MyClassesListEntity myClassesListEntity);

        void showExitClass(BaseEntity baseEntity);

        void showJoinClass(BaseEntity baseEntity);
    }

    interface Presenter extends BasePresenter {

        /**
         * page and pageSize are passed as given; the base fragment starts each page counter at 1
         * and uses a page size of 10.
         */
        void getTecClassesList(String userId, int page,int pageSize);

        void getStuClassesList(String userId,int page, int pageSize);

        void getClassList(String userId,String role, int page, int pageSize);

        void getExitClass(String userId,String ClassId);

        void joinClass(String userId,String classCode,String Name,String role);

    }
}
